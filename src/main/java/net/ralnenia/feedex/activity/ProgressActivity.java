package net.ralnenia.feedex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.brinozo.ui.base.RobotoActivity;
import com.brinozo.ui.themes.ThemeManager;
import com.brinozo.ui.themes.events.ThemeChangedEvent;

import org.greenrobot.eventbus.Subscribe;

import roboto.maxnewsreader.indianews.R;

/**
 * Base of a themed screen with a progress bar: it shows the layout named by getMainContentResId,
 * styles the screen with the current theme and again on each ThemeChangedEvent. The subclass keeps
 * the full-screen mode in currentFullScreenMode (0 normal, 1 and 2 full screen).
 */
public abstract class ProgressActivity extends RobotoActivity implements ThemeManager.ThemeControllerListener {

    protected ThemeManager themePresenter;
    protected int currentFullScreenMode = 0;

    public abstract int getMainContentResId();

    public abstract int getFullScreenMode();

    public abstract String getName();

    public ProgressBar getProgressBar() {
        return findViewById(R.id.activity_bar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainContentResId());
        themePresenter = new ThemeManager((ThemeManager.ThemeControllerListener) this);
        themePresenter.start();
    }

    @Subscribe
    public void onEvent(ThemeChangedEvent event) {
        themePresenter.start();
    }

    @Override
    public View root() {
        return findViewById(android.R.id.content);
    }

    @Override
    public AppCompatActivity activity() {
        return this;
    }
}
