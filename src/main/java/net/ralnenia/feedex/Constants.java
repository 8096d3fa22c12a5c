package net.ralnenia.feedex;

import android.app.NotificationManager;

public final class Constants {

    /** Set when a refresh posts its new-entries notification (id 0), which the home screen cancels. */
    public static NotificationManager NOTIF_MGR;
}
