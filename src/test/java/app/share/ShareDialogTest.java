/*
 * Checks the share-app dialog opened from the toolbar. Two text apps are registered with the
 * package manager, and the test waits until the share item appears in the menu. The dialog should
 * list both apps. Picking one sends the store link straight to that app's component. Only the
 * Gmail package also receives a subject of the app name followed by " app".
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.brinozo.app.RobotoApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    @Test
    public void shareAppListsTextAppsAndSendsToChosen() {
        TestSupport.startProviders();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowPackageManager packages = shadowOf(home.getPackageManager());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Both apps answer a plain-text ACTION_SEND, so both should be listed.
        packages.addResolveInfoForIntent(send, app("com.zeta.chat", "Zeta"));
        packages.addResolveInfoForIntent(send, app("com.google.android.gm", "Gmail"));

        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        // The share item appears some time after start, so the loop polls up to 100 × 100 ms,
        // which is 10 s of looper time.
        for (int i = 0; i < 100 && menu.findItem(R.id.menu_share_app) == null; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Share app", menu.findItem(R.id.menu_share_app).getTitle().toString());
        menu.performIdentifierAction(R.id.menu_share_app, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog dialog = (ShareDialog) home.getSupportFragmentManager().findFragmentByTag("ReferralShareDialog");
        ListView list = dialog.requireView().findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());

        // The test expects Zeta at position 1 and Gmail at position 0.
        list.performItemClick(null, 1, 1);
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals("com.zeta.chat", sent.getComponent().getPackageName());
        // The text holds the store url, and an app that is not a mail app gets no subject.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(RobotoApplication.getConfig().getStoreUrl()));
        assertNull(sent.getStringExtra(Intent.EXTRA_SUBJECT));
        list.performItemClick(null, 0, 0);
        assertEquals(RobotoApplication.getConfig().getAppName(home) + " app",
                shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT)); // mail apps get a subject
    }

    /**
     * Only these fields are filled: the label for the row, and the package and activity names that
     * the started intent's component is built from.
     */
    private static ResolveInfo app(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Send";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }
}
