/*
 * Shows the settings fragment under a toolbar whose back arrow closes the screen.
 */
package roboto.newsreader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.fragment.AppSettingsFragment;

/**
 * The app settings in a screen of their own (the menu's settings item).
 */
public class AppSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // Back on the toolbar only finishes this activity; nothing is saved here.
        toolbar.setNavigationOnClickListener(v -> finish());
        // After a recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.app_settings_container, new AppSettingsFragment()).commit();
        }
    }
}
