/*
 * Static helpers for two user-facing actions: sending an article title and link through the system
 * share chooser, and confirming a reading-list change with a short Snackbar.
 */
package roboto.newsreader;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.brinozo.app.RobotoApplication;

import roboto.maxnewsreader.indianews.R;

public class ShareUtils {

    public static void shareArticle(final String articleTitle, final String item_link) {
        // A null link means nothing is shared and no chooser appears.
        if (item_link != null) {
            // The application context has no task of its own, which is why the chooser intent gets
            // FLAG_ACTIVITY_NEW_TASK below.
            Context context = RobotoApplication.getContext(); // If you're in an activity, you can replace this with `this`.

            String text = context.getString(R.string.share_app_download_link,
                    context.getString(R.string.app_name),
                    context.getString(R.string.app_url_for_article_share));

            String title = context.getString(R.string.share_item_title, context.getString(R.string.app_name));

            // The body is the article title, a blank line, the link, then the app download text
            // appended directly after the link.
            Intent shareIntent = new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, articleTitle + "\n\n" + item_link + text)
                    .setType("text/plain");

            Intent chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.menu_share));
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(chooserIntent);
        }
    }

    public static void showReadingListSnackbar(boolean isAdded, View containerView) {
        String message = "";
        if (isAdded) {
            message = "Article saved to reading list";
        } else {
            message = "Article removed from reading list";
        }
        Snackbar.make(containerView, message, Snackbar.LENGTH_SHORT).show();
    }
}
