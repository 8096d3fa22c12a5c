package feeds;

import android.content.Context;
import android.content.Intent;

import com.brinozo.app.RobotoApplication;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import roboto.newsreader.HomeActivity;

/**
 * Handles an opened push notification: one with a launch URL opens it on the home screen
 * (HomeActivity reads the KEY_OPEN_URL extra); one without does nothing here.
 */
public class PushNotificationHandler implements OneSignal.OSNotificationOpenedHandler {
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        String url = result.getNotification().getLaunchURL();
        if (url == null)
            return;
        Context context = RobotoApplication.getContext();
        Intent intent = new Intent(context, HomeActivity.class)
                .putExtra("KEY_OPEN_URL", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
