/*
 * Checks how the app uses WorkManager for its reminders and feed downloads: first launch enqueues
 * the unique works, each reminder worker posts a notification whose tap opens its screen, and
 * initial delays land on the asked hour and weekday. Each test starts the providers itself and
 * keeps the Application in app, which the private helpers need. Work is read back through
 * WorkManager's public query for its ids and through its work database for the stored fields such
 * as state and initialDelay.
 */
package roboto.newsreader.notifications;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.hughes.android.roboto.wordlist.WordHistoryModel;
import com.hughes.android.roboto.wordlist.WordListActivity;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.ralnenia.feedex.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;
import roboto.newsreader.userstats.UserStatsActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {
    private Application app;

    /** The spec of the unique work's latest request, as WorkManager keeps it. */
    public static WorkSpec work(Application app, String name) throws Exception {
        // The last info for the name is taken as the latest request, so the name must have at
        // least one.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
        String id = infos.get(infos.size() - 1).getId().toString();
        // The database query runs on a pool thread and get() blocks until it returns the spec.
        return CompletableFuture.supplyAsync(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
    }

    /** Runs the work once through WorkManager; returns the notification posted under id. */
    private Notification run(OneTimeWorkRequest request, int id) throws Exception {
        WorkManager.getInstance(app).enqueue(request);
        // Polls up to 250 times, 20 ms each (about 5 s), idling the main looper between polls so
        // the worker's main-thread steps run.
        for (int n = 0; n < 250 && !WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState().isFinished(); n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null when nothing was posted under id, which is how the word list case is checked.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    private void assertOpens(Notification notification, String title, String text, Class<?> screen, boolean launchHome) {
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(screen.getName(), tap.getComponent().getClassName());
        // LaunchHome defaults to false when absent; only a screen launched with it true is then
        // opened and checked for returning home.
        assertEquals(launchHome, tap.getBooleanExtra("LaunchHome", false));
        if (!launchHome) return;
        Activity opened = Robolectric.buildActivity(screen.asSubclass(Activity.class), tap).setup().get();
        opened.onBackPressed();
        // Pressing back on such a screen starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstLaunchSchedulesTheRemindersAndTheAutoDownloadWhenOn() throws Exception {
        app = TestSupport.startProviders();
        // Turning auto refresh on is what adds the feed download work to the three reminders.
        PrefUtils.putBoolean("refresh.enabled", true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        for (String name : new String[]{"DAILY_NEWS_REMINDER_WORK", "WEEKLY_STATS_REMINDER_WORK", "WEEKLY_WORD_LIST_REMINDER_WORK", "DOWNLOAD_FEEDS_WORK"})
            assertEquals(name, WorkInfo.State.ENQUEUED, work(app, name).state);
        // The launch also creates three notification channels.
        assertEquals(3, shadowOf(app.getSystemService(NotificationManager.class)).getNotificationChannels().size());
    }

    @Test
    public void eachWorkerPostsItsNotificationThatOpensItsScreen() throws Exception {
        app = TestSupport.startProviders();
        // The three workers post under ids 1, 2 and 3.
        assertOpens(run(OneTimeWorkRequest.from(DailyNewsReminderWorker.class), 1), "Today's news is ready", "Catch up on the latest headlines.", HomeActivity.class, false);
        assertOpens(run(OneTimeWorkRequest.from(WeeklyStatsReminderWorker.class), 2), "Your week in reading", "See how much you read this week.", UserStatsActivity.class, true);
        // With no words in the history, the word list worker posts nothing.
        assertNull(run(OneTimeWorkRequest.from(WeeklyWordListReminderWorker.class), 3));
        // One looked-up word is enough for the same worker to post its reminder.
        WordHistoryModel.getInstance().addNewWord("apple");
        assertOpens(run(OneTimeWorkRequest.from(WeeklyWordListReminderWorker.class), 3), "Your word list", "Revise the words you looked up this week.", WordListActivity.class, true);

    }

    /** The initial delay ends at the hour (and weekday) asked, within one period from now. */
    private void assertFiresAt(String name, int weekday, int hour, long period) throws Exception {
        // initialDelay is in milliseconds; the cast to int holds, as a week, 604800000, is below
        // 2147483647.
        long delay = work(app, name).initialDelay;
        Calendar fire = Calendar.getInstance();
        fire.add(Calendar.MILLISECOND, (int) delay);
        // The delay must be above zero and at most one period, so the next matching time is
        // chosen, never one a period too late.
        assertTrue(name, delay > 0 && delay <= period);
        if (weekday > 0) assertEquals(weekday, fire.get(Calendar.DAY_OF_WEEK));
        assertEquals(hour, fire.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, fire.get(Calendar.MINUTE));
    }

    @Test
    public void remindersFireAtTheNextMatchingTimeAndBadValuesFail() throws Exception {
        app = TestSupport.startProviders();
        NotificationScheduler scheduler = NotificationScheduler.getInstance();
        // The hour is given as text: "0" means midnight and "23" 23:00, each within the next day.
        scheduler.scheduleDailyReminderAt(app, "0");
        assertFiresAt("DAILY_NEWS_REMINDER_WORK", 0, 0, 86400000L);
        scheduler.scheduleDailyReminderAt(app, "23");
        assertFiresAt("DAILY_NEWS_REMINDER_WORK", 0, 23, 86400000L);
        scheduler.scheduleAll(app);
        // Weekly reminders fall on Monday and Thursday at 21:00, within the next week.
        assertFiresAt("WEEKLY_STATS_REMINDER_WORK", Calendar.MONDAY, 21, 604800000L);
        assertFiresAt("WEEKLY_WORD_LIST_REMINDER_WORK", Calendar.THURSDAY, 21, 604800000L);

        // Values are parsed as plain integers, so text such as "1 hour" or "08:30" throws
        // NumberFormatException.
        assertThrows(NumberFormatException.class, () -> scheduler.setRefreshInterval("1 hour"));
        assertThrows(NumberFormatException.class, () -> scheduler.scheduleDailyReminderAt(app, "08:30"));
    }
}
