/*
 * Hosts the feed-editing fragment and turns a flag into the activity result returned to the
 * caller. The flag is set when a FeedsEditedEvent arrives over the event bus and survives
 * recreation through the saved instance state. The subscription exists only between onResume and
 * onPause, so events posted while the activity is paused do not set the flag. The result is set
 * just before the activity finishes, from a back press or the toolbar's navigation icon.
 */
package roboto.newsreader;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import core.shared.events.EventBus2;

import com.brinozo.ui.base.RobotoActivity;

import org.greenrobot.eventbus.Subscribe;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.fragment.EditFeedsFragment;

/*
* EditMyFeedsListActivity hosts the Edit Feeds Fragment and reports
* back whether the feeds list was edited.
* */

public class EditMyFeedsListActivity extends RobotoActivity {

    private Toolbar toolbar;
    private boolean feedsGotEdited;

    /**
     * Maps the flag to RESULT_OK or RESULT_CANCELED; it must run before finish or
     * super.onBackPressed so the result is in place when the activity closes.
     */
    private void updateResult() {
        if(feedsGotEdited) {
            setResult(Activity.RESULT_OK);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    public void onBackPressed() {
        updateResult();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            feedsGotEdited = savedInstanceState.getBoolean("feedsGotEdited");
        }

        setContentView(R.layout.activity_edit_my_feeds_list);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateResult();
                finish();
            }
        });

        // Defaults to mode 1 when the launching intent carries no mode extra.
        int editMode = getIntent().getIntExtra(EditFeedsFragment.EXTRA_MODE, 1);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, EditFeedsFragment.newInstance(editMode), "TAG_EDIT_FEEDS_FRAGMENT").commit();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("feedsGotEdited", feedsGotEdited);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        toolbar = null;
    }

    /**
     * Any edit event marks the list as changed; nothing in this class sets the flag back to false.
     */
    @Subscribe
    public void onEvent(FeedsEditedEvent feedsEditedEvent) {
        feedsGotEdited = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus2.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus2.register(this);
    }
}
