/*
 * Shows the welcome layout and sends the user on to the feeds catalog, from the next button or
 * from back.
 */
package roboto.newsreader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brinozo.ui.base.RobotoActivity;

import roboto.maxnewsreader.indianews.R;

/**
 * WelcomeActivity shows the welcome screen and leads on to the feeds catalog
 **/

public class WelcomeActivity extends RobotoActivity {

    /**
     * Back closes this screen and still opens the catalog, so leaving the welcome screen by either
     * path leads there.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(getBaseContext(), FeedsCatalogActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);
    }

    /**
     * Takes a View so it can serve as a layout click handler; finishing afterward keeps the
     * welcome screen off the back stack.
     */
    public void onNextClick(View view) {
        Intent intent = new Intent(getBaseContext(), FeedsCatalogActivity.class);
        startActivity(intent);
        finish();
    }
}
