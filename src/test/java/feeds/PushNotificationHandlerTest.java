/*
 * Checks, under Robolectric, where the URL in an opened push notification ends up once the app's
 * opened handler gets it from OneSignal. A notification without a URL starts nothing. A URL starts
 * the home screen, and the home screen then starts a view intent for that URL, both on a fresh
 * launch and when the intent reaches a home screen that is already open.
 */
package feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationHandlerTest {
    @Test
    public void openedNotificationWithUrlOpensItOnHome() {
        Application app = TestSupport.startProviders();
        // A notification without a URL must not start any activity.
        open(null);
        assertNull(shadowOf(app).getNextStartedActivity());

        open("https://news.example/a");
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Building home from the started intent runs it through its launch path, and that path is
        // expected to start the view intent.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        assertEquals("https://news.example/a", openedUrl(app));

        open("https://news.example/b"); // home already open: the intent reaches it again
        // newIntent hands the second start to the existing home instead of building a new one.
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        assertEquals("https://news.example/b", openedUrl(app));
    }

    private static void open(String url) {
        OneSignal.notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(url)));
    }

    private static String openedUrl(Application app) {
        // Drains the queue of started activities and returns the data of the first ACTION_VIEW
        // intent, skipping any others; returns null when none was started.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; )
            if (Intent.ACTION_VIEW.equals(next.getAction()))
                return next.getDataString();
        return null;
    }
}
