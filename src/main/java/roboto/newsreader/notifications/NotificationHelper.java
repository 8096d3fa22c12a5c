/*
 * Registers notification channels and posts the app's three reminder notifications, logging each
 * to Firebase Analytics. createNotificationChannels registers one channel per reminder on Android
 * O and later. Each show method passes showNotification its channel id, a fixed notification id
 * and the activity to open, then logs an event that records when it was raised. The weekly word
 * list reminder is posted only when the word history has recent words, and the channel ids passed
 * must match those registered.
 */
package roboto.newsreader.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import core.shared.utils.TimeFormatter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hughes.android.roboto.wordlist.WordHistoryModel;
import com.hughes.android.roboto.wordlist.WordListActivity;
import com.brinozo.app.RobotoApplication;
import com.brinozo.ui.themes.ThemeManager;

import net.ralnenia.feedex.utils.PrefUtils;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.userstats.UserStatsActivity;

public class NotificationHelper {

    private static final String tag = NotificationScheduler.TAG;

    public static void createNotificationChannels(Context context) {

        // Channels exist only from Android O (API 26); on older versions nothing is registered and
        // NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            if (nm != null) {

                //This is for daily-news-news-reminder Notification
                String name = context.getString(R.string.channel_name_news_reminders);
                // Each id here must equal the one its show method passes, or on Android O and
                // later the notification is not shown.
                NotificationChannel channel = new NotificationChannel("ChannelIdDailyNewsReminder", name, NotificationManager.IMPORTANCE_HIGH);
                nm.createNotificationChannel(channel);

                //This is for the weekly stats Notification
                String weeklyStatsName = context.getString(R.string.channel_name_weekly_stats);
                NotificationChannel weeklyStatsChannel = new NotificationChannel("ChannelIdWeeklyStats", weeklyStatsName, NotificationManager.IMPORTANCE_HIGH);
                nm.createNotificationChannel(weeklyStatsChannel);

                //This is for the weekly word list notification
                String wordListName = context.getString(R.string.channel_name_weekly_word_list);
                NotificationChannel wordListChannel = new NotificationChannel("ChannelIdWeeklyWordList", wordListName, NotificationManager.IMPORTANCE_HIGH);
                nm.createNotificationChannel(wordListChannel);

            }
        }
    }

    public static void showDailyNewsReminder(Context context) {
        String title = context.getString(R.string.notification_title_daily_news);
        String desc = context.getString(R.string.notification_desc_daily_news);
        // Id 1 belongs to this reminder alone, so a new one replaces a daily reminder still on
        // screen; it opens HomeActivity without the LaunchHome extra.
        showNotification(context, "ChannelIdDailyNewsReminder", 1, title, desc, HomeActivity.class, false, false);


        // Analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // Both the actual firing time and the hour stored under notifications.time, read with the
        // same default NotificationScheduler uses, are logged so the two can be compared.
        String actualTime = TimeFormatter.format(System.currentTimeMillis());
        bundle.putString("NotificationRaisedTime", actualTime);
        String expectedTime = PrefUtils.getString("notifications.time", RobotoApplication.getContext().getString(R.string.settings_daily_reminder_default_time));
        bundle.putString("NotificationExpectedTime", expectedTime);
        firebaseAnalytics.logEvent("DailyNewsReminder", bundle);
    }

    /**
     * Builds a notification on channelId that opens activityClass in a fresh task and posts it
     * under id; launchHomeActivity adds the LaunchHome extra to the launch intent.
     */
    private static void showNotification(Context context, String channelId, int id, String title, String desc, Class<?> activityClass, boolean launchHomeActivity, boolean logEvent) {
        Intent launchIntent = new Intent(context, activityClass);
        if (launchHomeActivity)
            launchIntent.putExtra("LaunchHome", true);
        // NEW_TASK lets an activity start from a non-activity context, and with CLEAR_TASK any
        // activities already in that task are removed first.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int flags;
        // FLAG_IMMUTABLE is added only from API 23, where the flag exists; FLAG_UPDATE_CURRENT
        // makes a matching pending intent take this intent's extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, flags);
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_statusbar_rss1)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setTicker(desc)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(desc)
                .setColor(new ThemeManager(context).getCurrentTheme().getColorTheme().getColorPrimary())
                .setLights(0xFFFFFFFF, 300, 1000);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting is skipped if the notification service is unavailable.
        if (notificationManager != null) {
            notificationManager.notify(id, nb.build());
        }
    }

    public static void showWeeklyStatsReminder(Context context) {
        String title = context.getString(R.string.notification_title_see_weekly_stats);
        String desc = context.getString(R.string.notification_desc_see_weekly_stats);
        // Id 2, opening UserStatsActivity with the LaunchHome extra.
        showNotification(context, "ChannelIdWeeklyStats", 2, title, desc, UserStatsActivity.class, true, false);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        String actualTime = TimeFormatter.format(System.currentTimeMillis());
        bundle.putString("NotificationRaisedTime", actualTime);
        firebaseAnalytics.logEvent("WeeklyStatsReminder", bundle);
    }

    /**
     * Sends a notification to user asking them to view their word list, unless the list is empty.
     *
     * @param context
     */
    public static void showWeeklyWordListReminder(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        WordHistoryModel historyModel = WordHistoryModel.getInstance();
        // Only the size of the recent-words list is checked; when it is empty nothing is posted.
        if (historyModel.getRecent5Words().size() > 0) {
            String title = context.getString(R.string.notification_title_view_word_list);
            String desc = context.getString(R.string.notification_desc_view_word_list);
            showNotification(context, "ChannelIdWeeklyWordList", 3, title, desc, WordListActivity.class, true, true);
            String actualTime = TimeFormatter.format(System.currentTimeMillis());
            bundle.putString("NotificationRaisedTime", actualTime);
        } else {
            // A skipped run still logs the event, with a marker in place of the time, so skipped
            // weeks can be told apart from shown ones.
            bundle.putString("NotificationRaisedTime", "SkippedOnEmptyWordList");
        }
        firebaseAnalytics.logEvent("WeeklyWordListNotification", bundle);
    }

}
