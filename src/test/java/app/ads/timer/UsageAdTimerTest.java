/*
 * Checks how UsageAdTimer counts active use and shows interstitial ads. Time moves by idling the
 * main looper, which the instrumented timer reads as its clock. Ads shown are counted in the
 * static InterstitialAd.shows, measured against a per-test baseline. Covered: the 180 second
 * threshold, pauses, one ad on screen at a time, immediate shows on request, and a host activity
 * going away and coming back.
 */
package app.ads.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The timer reads the clock through System.currentTimeMillis: instrumented, it follows the looper's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.ads.timer")
public class UsageAdTimerTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh timer.
     */
    private final UsageAdTimer timer = new UsageAdTimer(new HashMap<>());
    /**
     * The baseline is needed because InterstitialAd.shows is static and carries over between
     * tests.
     */
    private int shows;

    @Before
    public void ads() {
        timer.onHostAvailable(Robolectric.buildActivity(Activity.class).setup().get());
        // Clears any ad left on screen by an earlier test, which would otherwise block new shows.
        InterstitialAd.onScreen = null;
        shows = InterstitialAd.shows;
    }

    @Test
    public void asksForAnAdAfter180SecondsOfActiveUse() {
        timer.postEvent(AdTimerEvent.ON_USER_ACTIVITY_START);
        // 179 seconds shows nothing; one more second reaches 180 and shows one ad.
        assertShowsAfter(179, 0);
        assertShowsAfter(1, 1);
    }

    @Test
    public void countsOnlyActiveTimeAndShowsOneAdAtATime() {
        timer.postEvent(AdTimerEvent.ON_USER_ACTIVITY_START);
        // 100 active seconds here plus 80 after the restart make the 180.
        assertShowsAfter(100, 0);
        timer.postEvent(AdTimerEvent.ON_USER_ACTIVITY_STOP);
        assertShowsAfter(1000, 0); // inactive
        timer.postEvent(AdTimerEvent.ON_USER_ACTIVITY_START);
        assertShowsAfter(79, 0);
        assertShowsAfter(1, 1); // the remaining 80 s

        timer.postEvent(AdTimerEvent.ON_SHOW_AD_REQUEST);
        assertShowsAfter(500, 1); // one ad on screen at a time, its time not counted
        InterstitialAd.close();
        timer.postEvent(AdTimerEvent.ON_SHOW_AD_REQUEST);
        assertShowsAfter(0, 2); // a request shows the next ad at once
        InterstitialAd.close();

        timer.onHostUnavailable();
        // With no host nothing is shown, even though 180 more active seconds pass.
        assertShowsAfter(180, 2);
        timer.onHostAvailable(Robolectric.buildActivity(Activity.class).setup().get());
        assertShowsAfter(0, 3); // the time used up shows it when a host returns
    }

    @Test
    public void anAdClosedWhileTheHostIsAwayLoadsTheNextWhenItReturns() {
        timer.postEvent(AdTimerEvent.ON_SHOW_AD_REQUEST);
        assertShowsAfter(0, 1);
        timer.onHostUnavailable();
        InterstitialAd.close();
        timer.onHostAvailable(Robolectric.buildActivity(Activity.class).setup().get());
        timer.postEvent(AdTimerEvent.ON_SHOW_AD_REQUEST);
        assertShowsAfter(0, 2);
    }

    private void assertShowsAfter(int seconds, int newShows) {
        // idleFor moves the looper clock forward and runs any tasks due. newShows counts from the
        // test's baseline, not from the previous call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertEquals(shows + newShows, InterstitialAd.shows);
    }
}
