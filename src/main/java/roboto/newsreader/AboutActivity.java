/*
 * Shows a single web page inside the activity with images and JavaScript enabled, and keeps every
 * link the user follows inside the same WebView instead of handing it to another app.
 */
package roboto.newsreader;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import roboto.maxnewsreader.indianews.R;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        WebView webView = findViewById(R.id.about_web_view);
        webView.setWebViewClient(new LinkOpeningWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl("https://www.profile.example/in/developer");
    }

    /**
     * Returning true after loading the URL here tells the WebView the navigation is already
     * handled, so followed links stay on this screen.
     */
    private class LinkOpeningWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
