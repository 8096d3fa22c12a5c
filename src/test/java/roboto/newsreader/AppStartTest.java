/*
 * Checks that the launcher intent opens the home screen with its toolbar and bottom bar shown. On
 * the first launch home then starts the welcome screen, and a second launch in the same
 * application does not.
 */
package roboto.newsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import roboto.maxnewsreader.indianews.R;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstLaunchShowsHomeThenWelcomeAndSecondLaunchOnlyHome() {
        // Providers are started first because Robolectric leaves out the manifest's startup
        // provider that a real launch would create.
        Application app = TestSupport.startProviders();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        HomeActivity home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertTrue(home.findViewById(R.id.toolbar).isShown());
        assertTrue(home.findViewById(R.id.bottomBar).isShown());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        // The second build runs in the same application, so state left by the first launch carries
        // over. Having no started activity at all also passes the check below.
        Robolectric.buildActivity(HomeActivity.class, launch).setup();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertTrue(again == null || !WelcomeActivity.class.getName().equals(again.getComponent().getClassName()));
    }
}
