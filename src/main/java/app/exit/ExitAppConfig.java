package app.exit;

import android.content.Context;

import com.brinozo.app.RobotoApplication;
import com.brinozo.ui.themes.ThemeManager;
import com.uservoice.uservoicesdk.UserVoice;

import roboto.maxnewsreader.indianews.R;

/**
 * What the exit dialog shows under its buttons: a line of text in the theme's primary colour and
 * a link to the app's feedback service (UserVoice).
 */
public class ExitAppConfig {
    private static ExitAppConfig instance;
    private final ExitInfo exitInfo = new ExitInfo();

    public static ExitAppConfig getInstance() {
        if (instance == null)
            instance = new ExitAppConfig();
        return instance;
    }

    public ExitInfo getExitInfo() {
        return exitInfo;
    }

    public int getTitleColor() {
        return new ThemeManager().getCurrentTheme().getColorTheme().getColorPrimary();
    }

    public static class ExitInfo {
        public String getTitle() {
            return RobotoApplication.getContext().getString(R.string.exit_info_title);
        }

        public String getSupportText() {
            return RobotoApplication.getContext().getString(R.string.exit_info_support);
        }

        public void openSupport(Context context) {
            UserVoice.launchUserVoice(context);
        }
    }
}
