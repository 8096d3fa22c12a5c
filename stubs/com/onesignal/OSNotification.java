// Stand-in for OneSignal's OSNotification (not served by a public Maven registry): a pushed
// notification with its launch URL (null when it has none).
package com.onesignal;

public class OSNotification {
    private final String launchURL;

    public OSNotification(String launchURL) {
        this.launchURL = launchURL;
    }

    public String getLaunchURL() {
        return launchURL;
    }
}
