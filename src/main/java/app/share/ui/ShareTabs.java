package app.share.ui;

import androidx.fragment.app.Fragment;

import android.content.Context;

import app.share.ShareDialog;
import com.brinozo.app.RobotoApplication;

/** The share tab of the themes panel: the share picker for the app's share text, in the tab. */
public class ShareTabs {
    public static Fragment create() {
        Context context = RobotoApplication.getContext();
        String appName = RobotoApplication.getConfig().getAppName(context);
        return ShareDialog.newInstance("ShareTab", appName + " app", RobotoApplication.getConfig().getShareText(context));
    }
}
