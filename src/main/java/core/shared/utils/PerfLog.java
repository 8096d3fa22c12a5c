package core.shared.utils;

import android.util.Log;

/** Performance log: start marks a time, end logs the milliseconds since that mark. */
public class PerfLog {
    private static long startMillis = -1;

    public static void start(String tag, String message) {
        startMillis = System.currentTimeMillis();
        Log.d(tag, message);
    }

    public static void end(String tag, String message) {
        Log.d(tag, startMillis < 0 ? message : message + " after " + (System.currentTimeMillis() - startMillis) + " ms");
    }

    public static void release() {
        startMillis = -1;
    }
}
