/*
 * Turns on Firebase Analytics collection for the app's analytics instance from any given context.
 */
package lib.core.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Starts Firebase Analytics for the app. */
public class AnalyticsHelper {
    public static void init(Context context) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
    }
}
