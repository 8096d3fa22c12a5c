/*
 * Shows the user's weekly reading stats as a vertical list in a screen with a back-arrow toolbar.
 * The stats come from a new UserStats object and are handed to UserStatsAdapter once, in onCreate.
 * The "LaunchHome" extra read there decides what happens on exit. Both exit paths, system back and
 * the toolbar arrow, call onClosingActivity before the screen finishes, so the app's launch screen
 * is started when the extra was set.
 */
package roboto.newsreader.userstats;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinozo.ui.base.RobotoActivity;

import roboto.maxnewsreader.indianews.R;

public class UserStatsActivity extends RobotoActivity {

    /**
     * Set once in onCreate; false unless the intent carries the extra.
     */
    private boolean launchedFromNotification;
    public static final String TAG = UserStatsActivity.class.getSimpleName();

    // Opens the app's home screen when this screen was launched from a notification
    private void onClosingActivity() {
        if (launchedFromNotification) {
            Intent intent = getPackageManager()
                    .getLaunchIntentForPackage(getPackageName());
            // setFlags replaces any flags on the launch intent with FLAG_ACTIVITY_CLEAR_TOP alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super finishes this screen, so the home screen is already starting as this
        // one closes.
        onClosingActivity();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_your_stats);

        launchedFromNotification = getIntent().getBooleanExtra("LaunchHome", false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The toolbar shows only the navigation arrow, with no title text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClosingActivity();
                finish();
            }
        });

        RecyclerView userStatsListView = findViewById(R.id.user_stats_list);
        UserStats userStats = new UserStats();

        // Tells RecyclerView that content changes won't alter its own size.
        userStatsListView.setHasFixedSize(true);
        userStatsListView.setLayoutManager(new LinearLayoutManager(this));
        // The weekly list is built once here and not refreshed while the screen stays open.
        UserStatsAdapter adapter = new UserStatsAdapter(getBaseContext(), userStats.getWeeklyStats());
        userStatsListView.setAdapter(adapter);
    }
}
