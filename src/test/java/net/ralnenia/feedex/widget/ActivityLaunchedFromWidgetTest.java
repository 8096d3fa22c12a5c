/*
 * Opens an entry the way a home-screen widget does: the intent carries the entry URI as data and a
 * fromWidget extra. The screen must show that entry alone, in one fragment's web view. On back, it
 * must start the home screen and finish itself.
 */
package net.ralnenia.feedex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ActivityLaunchedFromWidgetTest {
    @Test
    public void theWidgetsArticleShowsAloneAndBackGoesHome() {
        Application app = TestSupport.startProviders();
        ContentValues v = new ContentValues();
        v.put("feedid", 1);
        v.put("title", "Widget story");
        v.put("link", "http://127.0.0.1/w.html");
        // The inserted entry's URI is what the intent carries as data.
        Uri entry = app.getContentResolver().insert(EntryColumns.CONTENT_URI, v);
        Intent intent = new Intent(app, ActivityLaunchedFromWidget.class).setData(entry).putExtra("fromWidget", true);
        ActivityLaunchedFromWidget activity = Robolectric.buildActivity(ActivityLaunchedFromWidget.class, intent).setup().get();
        // Runs pending main-thread work so that the fragment loads the entry into its web view.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the widget fragment is attached, with no pager or list beside it.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        WebView article = activity.getSupportFragmentManager().findFragmentByTag("FragmentFromWidget").getView().findViewById(R.id.entryWebView);
        // The HTML handed to the web view includes the entry title.
        assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("Widget story"));

        activity.onBackPressed();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Exactly CLEAR_TOP and no other flag, so any activities above an existing home screen in
        // the task are cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(activity.isFinishing());
    }
}
