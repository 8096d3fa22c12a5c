/*
 * Robolectric tests of the app settings screen. They tap preferences or pick list entries, then
 * check three things: the preference title, the raw value in default SharedPreferences, and the
 * WorkManager spec that NotificationSchedulerTest.work returns for a unique work name. Both tests
 * assign app and page first, because every helper reads them.
 */
package roboto.newsreader.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static roboto.newsreader.notifications.NotificationSchedulerTest.work;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.AppSettingsActivity;
import roboto.newsreader.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsFragmentTest {
    private Application app;
    private AppSettingsFragment page;

    private void tap(String key) {
        page.findPreference(key).performClick();
        // Running the posted main-looper tasks lets change listeners store values, retitle
        // preferences and reschedule work before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list preference, picks the entry at index in its dialog; returns the new title. */
    private String choose(String key, int index) {
        tap(key);
        // This tag is the one the androidx preference library gives the dialog it opens for a list
        // preference.
        DialogFragment dialog = (DialogFragment) page.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
        return page.findPreference(key).getTitle().toString();
    }

    private Object stored(String key) {
        // Reads the raw stored object, so type shows in the assertions: switches store Booleans
        // and list preferences store Strings such as "14".
        return PreferenceManager.getDefaultSharedPreferences(app).getAll().get(key);
    }

    @Test
    public void eachChangeShowsInTitleAndStoreAndReschedulesItsWork() throws Exception {
        app = TestSupport.startProviders();
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        page = (AppSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.app_settings_container);
        // Takes the first StyleSpan over the first character of the title, which must be bold.
        StyleSpan bold = ((Spanned) page.findPreference("notifications").getTitle()).getSpans(0, 1, StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("Reminder time : 08:00", page.findPreference("notifications.time").getTitle().toString());
        assertEquals("Auto download interval : 1 hour", page.findPreference("refresh.interval").getTitle().toString());
        // The interval is disabled while automatic download is off.
        assertFalse(page.findPreference("refresh.interval").isEnabled());

        tap("refreshonopen.enabled");
        assertEquals(false, stored("refreshonopen.enabled"));
        tap("refresh.download_images");
        assertEquals(false, stored("refresh.download_images"));
        // Entry index 4 stores "14", the day count behind "2 weeks".
        assertEquals("Keep articles for 2 weeks", choose("keeptime", 4));
        assertEquals("14", stored("keeptime"));

        tap("refresh.enabled");
        assertEquals(true, stored("refresh.enabled"));
        WorkSpec download = work(app, "DOWNLOAD_FEEDS_WORK");
        // 3600000 ms is one hour, the default interval shown in the title above.
        assertEquals(3600000L, download.intervalDuration);
        assertEquals(NetworkType.CONNECTED, download.constraints.getRequiredNetworkType());
        // Index 3 stores 10800000 ms, which is 3 × 3600000, and the download work is rescheduled
        // at that interval.
        assertEquals("Auto download interval : 3 hours", choose("refresh.interval", 3));
        assertEquals("10800000", stored("refresh.interval"));
        assertEquals(10800000L, work(app, "DOWNLOAD_FEEDS_WORK").intervalDuration);
        tap("refreshwifionly.enabled");
        assertEquals(true, stored("refreshwifionly.enabled"));
        // Wi-Fi only changes the work's network constraint from CONNECTED to UNMETERED.
        assertEquals(NetworkType.UNMETERED, work(app, "DOWNLOAD_FEEDS_WORK").constraints.getRequiredNetworkType());
        tap("refresh.enabled");
        // A second tap turns automatic download off and cancels its work.
        assertEquals(WorkInfo.State.CANCELLED, work(app, "DOWNLOAD_FEEDS_WORK").state);

        // Index 21 gives hour 21, so the time list runs from hour 0 upward, one entry per hour.
        assertEquals("Reminder time : 21:00", choose("notifications.time", 21));
        assertEquals("21", stored("notifications.time"));
        assertEquals(WorkInfo.State.ENQUEUED, work(app, "DAILY_NEWS_REMINDER_WORK").state);
        tap("notifications.enabled");
        assertEquals(false, stored("notifications.enabled"));
        assertEquals(WorkInfo.State.CANCELLED, work(app, "DAILY_NEWS_REMINDER_WORK").state);
        assertFalse(page.findPreference("notifications.time").isEnabled());
        // Turning reminders back on enqueues the daily reminder work again.
        tap("notifications.enabled");
        assertEquals(WorkInfo.State.ENQUEUED, work(app, "DAILY_NEWS_REMINDER_WORK").state);
    }

    @Test
    public void leavingWithinTheThemeRefreshDelayOfAChangeClosesCleanly() {
        app = TestSupport.startProviders();
        ActivityController<AppSettingsActivity> screen = Robolectric.buildActivity(AppSettingsActivity.class).setup();
        page = (AppSettingsFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.app_settings_container);
        // Changes a preference and tears the activity down without idling. Tasks delayed by the
        // change then run for 300 ms after destruction. The test passes if nothing throws and the
        // stored value is kept.
        page.findPreference("refreshonopen.enabled").performClick();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(false, stored("refreshonopen.enabled"));
    }
}
