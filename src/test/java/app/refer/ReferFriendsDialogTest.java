/*
 * Checks when the refer-friends dialog appears and what analytics it logs. A last-shown time 11
 * days back makes it open on start and resets that time. A second activity started soon after must
 * not show it, but the toolbar menu item opens it anyway. The shadow records only this dialog's
 * events. The final assertion expects exactly one event per dismissal, with the share click and
 * the chosen app reported as keys of the second event.
 */
package app.refer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import net.ralnenia.feedex.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReferFriendsDialogTest.RecordingAnalytics.class)
public class ReferFriendsDialogTest {
    /** Records the refer dialog's analytics events; the rest of the analytics package runs as it is. */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingAnalytics {
        /**
         * Static, so it is shared by every shadow instance; the test expects it to start empty.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        public void logEvent(String name, Bundle params) {
            // Records only the sorted parameter names, for example "[DismissedCompletely]", so key
            // order and values do not affect the assertions.
            if (name.equals("ReferAppDialog"))
                events.add(new TreeSet<>(params.keySet()).toString());
        }
    }

    @Test
    public void shownEveryTenDaysAndFromMenuLoggingOneEventOnDismiss() {
        TestSupport.startProviders();
        // 11 × 86400000 ms is 11 days, more than the ten-day gap.
        PrefUtils.putLong("referapp.lastshowntime", System.currentTimeMillis() - 11 * 86400000L);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DialogFragment dialog = refer(home);
        assertNotNull(dialog);
        // Showing the dialog stores the current time, here checked to within a minute.
        assertTrue(System.currentTimeMillis() - PrefUtils.getLong("referapp.lastshowntime", 0) < 60000);
        dialog.dismiss();
        idle();
        // Nothing is logged on show; one event is logged at dismissal.
        assertEquals(Arrays.asList("[DismissedCompletely]"), RecordingAnalytics.events);

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The time stored a moment ago is under ten days old, so the dialog does not open on
        // start.
        assertNull(refer(again)); // not yet ten days
        Toolbar toolbar = again.findViewById(R.id.toolbar);
        // onOptionsItemSelected returns true when the item is handled.
        assertTrue(again.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.refer_friends)));
        dialog = refer(again);
        dialog.requireView().findViewById(R.id.share_button).performClick();
        // The share button starts a chooser rather than a single app.
        Intent chooser = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sends the broadcast that reports the app picked in the chooser, with a made-up
        // component.
        again.sendBroadcast(new Intent("com.brinozo.share.SHARE_ACTION")
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.chat", "com.chat.Send")));
        idle();
        dialog.dismiss();
        idle();
        assertEquals(Arrays.asList("[DismissedCompletely]", "[ShareButtonClicked, ShareChosenApps]"), RecordingAnalytics.events);
    }

    private static DialogFragment refer(HomeActivity home) {
        idle();
        // Idles first so pending fragment transactions have run before the lookup.
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ReferFriendsFragment");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
