/*
 * Checks under Robolectric that the about screen loads its fixed page into its web view, and that
 * a link followed inside that page is loaded by the same view.
 */
package roboto.newsreader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import roboto.maxnewsreader.indianews.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsItsPageAndFollowsLinksInside() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        WebView page = about.findViewById(R.id.about_web_view);
        assertEquals("https://www.profile.example/in/developer", shadowOf(page).getLastLoadedUrl());

        // The client's override is called directly, as a tapped link would call it. The assertion
        // after it shows that the view itself loaded the new address.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.profile.example/next");
        assertEquals("https://www.profile.example/next", shadowOf(page).getLastLoadedUrl());
    }
}
