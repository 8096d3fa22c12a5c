/*
 * Shows one feed entry opened from a home-screen widget and sends every exit to HomeActivity.
 * onCreate sets up the toolbar. When the launch extras have fromWidget=true, it adds an
 * EntryFragment for the intent's data URI to the fragment container. The back button and the
 * toolbar's up arrow both start HomeActivity with CLEAR_TOP and finish this activity.
 */
package net.ralnenia.feedex.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.share.TopBottomBars;

import com.brinozo.billing.RobotoBillingSupportActivity;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.fragment.EntryFragment;

public class ActivityLaunchedFromWidget extends RobotoBillingSupportActivity implements TopBottomBars {

    private boolean mLaunchedFromWidget;

    private void launchHomeActivity() {
        Intent homeintent = new Intent();
        homeintent.setClass(getApplicationContext(), HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity in the task to the front and removes the
        // activities above it, instead of stacking a new copy.
        homeintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeintent);

        finish();
    }

    private void openDetailedEntriesViewPager(Uri data) {
        // Throws if the last path segment is not a numeric entry id
        Long.parseLong(data.getLastPathSegment());

        EntryFragment entryFragment = EntryFragment.newInstance(data, true);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, entryFragment, "FragmentFromWidget").commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // HomeActivity is launched after the default back handling, so leaving this screen always
        // lands on the home screen.
        launchHomeActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_launched_from_widget);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // getSupportActionBar returns the toolbar set just above, so it is not null here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Bundle extras = getIntent().getExtras();
        // Without extras, or with fromWidget false, no fragment is added and only the toolbar is
        // shown.
        if (extras != null) {
            mLaunchedFromWidget = extras.getBoolean("fromWidget", false);

            if (mLaunchedFromWidget)
                openDetailedEntriesViewPager(getIntent().getData());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The navigation icon set in onCreate sends this id, and it is handled the same way as
            // the back button.
            case android.R.id.home: {
                launchHomeActivity();
                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hideTopBottomBars() {

    }

    @Override
    public void showTopBottomBars() {

    }

    @Override
    public void toggleTopBottomBars() {

    }

}
