/*
 * Reads screen sizes from an activity's default display and converts dp to pixels using the system
 * display density.
 */
package app.share.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size in pixels, and dp to pixels. */
public class ScreenUtils {
    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    public static float dpToPx(float dp) {
        // Uses system resources, so no context is needed; for example, 16 dp at a density of 3.0
        // is 48 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills a fresh DisplayMetrics on every call, so each getter reads the display as it is
        // now.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
