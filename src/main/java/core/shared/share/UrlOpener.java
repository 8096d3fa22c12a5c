package core.shared.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens an url in the browser, asking a browser that supports custom tabs to colour its toolbar.
 * Throws ActivityNotFoundException when no app can open it.
 */
public class UrlOpener {
    public static void open(Activity activity, String url, int toolbarColor) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        activity.startActivity(intent);
    }
}
