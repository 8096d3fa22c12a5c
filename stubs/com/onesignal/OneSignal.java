// Stand-in for the OneSignal push SDK (4.x API), which no public Maven registry serves. No push
// service is contacted: the set-up calls do nothing; the opened handler is kept, for whoever plays
// the push service and opens a notification.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static OSNotificationOpenedHandler notificationOpenedHandler;

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static void promptForPushNotifications() {
    }
}
