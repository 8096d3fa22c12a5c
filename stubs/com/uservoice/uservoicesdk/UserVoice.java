// Stand-in for the UserVoice SDK (not served by a public Maven registry). It has no portal
// screens of its own: launching opens the configured feedback site in the browser.
package com.uservoice.uservoicesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UserVoice {
    private static Config config;

    public static void init(Config config, Context context) {
        UserVoice.config = config;
    }

    public static void launchUserVoice(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + config.getSite()));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
