/*
 * Runs the application's onCreate once under Robolectric and checks that each startup step left
 * its mark. These are: a leftover refreshing flag cleared, the app config and memory figure set,
 * the billing key read from resources, a theme, the push handler, the subscription and
 * notification singletons, and an initialised image loader.
 */
package net.ralnenia.feedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brinozo.app.RobotoApplication;
import com.brinozo.ui.themes.ThemeManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.onesignal.OneSignal;

import feeds.NewsReaderConfig;
import feeds.PushNotificationHandler;
import net.ralnenia.feedex.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.catalog.FeedSubscriptionManager;
import roboto.newsreader.notifications.NotificationScheduler;

@RunWith(RobolectricTestRunner.class)
public class NewsReaderApplicationTest {
    @Test
    public void startRunsEveryStep() {
        NewsReaderApplication app = (NewsReaderApplication) RuntimeEnvironment.getApplication();
        PrefUtils.putBoolean("IS_REFRESHING", true); // left by an earlier process
        app.onCreate();

        // onCreate must clear the flag; reading with a default of true means a removed key would
        // also fail the check.
        assertFalse(PrefUtils.getBoolean("IS_REFRESHING", true));
        assertTrue(RobotoApplication.getConfig() instanceof NewsReaderConfig);
        assertTrue(RobotoApplication.getAvailableMemoryInMB() > 0);
        // The key must equal the billing_license_key string resource.
        assertEquals(app.getString(R.string.billing_license_key), RobotoApplication.getBillingLicenseKey());
        assertNotNull(new ThemeManager().getCurrentTheme());
        // OneSignal must hold the app's own PushNotificationHandler as its opened handler.
        assertTrue(OneSignal.notificationOpenedHandler instanceof PushNotificationHandler);
        assertNotNull(FeedSubscriptionManager.getInstance());
        assertNotNull(NotificationScheduler.getInstance());
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
