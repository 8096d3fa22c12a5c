/*
 * Schedules the app's background work with WorkManager: periodic feed downloads and three
 * reminders, one daily and two weekly. Settings are read through PrefUtils. Each job is enqueued
 * as unique periodic work under a fixed name with the REPLACE policy, so calling a schedule method
 * again swaps the old request for a new one and restarts its timing. The single instance exists
 * only after init, and scheduleAll is the startup path that also creates the notification
 * channels. Reminder times are turned into an initial delay to the next firing moment, after which
 * the work repeats on a fixed period.
 */
package roboto.newsreader.notifications;

import android.content.Context;
import android.os.Bundle;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brinozo.app.RobotoApplication;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import core.shared.utils.TimeFormatter;

import net.ralnenia.feedex.service.DownloadFeedsWorker;
import net.ralnenia.feedex.utils.PrefUtils;

import roboto.maxnewsreader.indianews.R;

public class NotificationScheduler {

    public static final String TAG = "NotificationScheduler";
    private static NotificationScheduler instance;
    private NotificationScheduler() {
    }

    /**
     * Returns null until init has been called.
     */
    public static NotificationScheduler getInstance() {
        return instance;
    }
    /**
     * The stored value is an hour of day as a string, parsed in scheduleDailyReminder.
     */
    private String getNotificationTime() {
        return PrefUtils.getString("notifications.time", RobotoApplication.getContext().getString(R.string.settings_daily_reminder_default_time));
    }

    /**
     * The stored interval is in milliseconds, as a string; a non-numeric value makes parseInt
     * throw NumberFormatException.
     */
    private long getRefreshInterval() {
        return Integer.parseInt(PrefUtils.getString("refresh.interval", RobotoApplication.getContext().getString(R.string.settings_auto_download_interval_default_value)));
    }

    private boolean isWifiOnly() {
        return PrefUtils.getBoolean("refreshwifionly.enabled", false);
    }


    /**
     * Creates the instance only on the first call; later calls keep it.
     */
    public static void init() {
        if (instance == null)
            instance = new NotificationScheduler();
    }

    /**
     * @param intervalInMs interval in milliseconds
     */
    private void scheduleAutoDownload(long intervalInMs, Boolean onWiFiOnly) {
        Data inputData = new Data.Builder().putBoolean("from_auto_refresh", true).build();

        Constraints.Builder builder = new Constraints.Builder();
        // Wi-Fi only maps to an unmetered network; otherwise any connected network is enough.
        builder.setRequiredNetworkType(onWiFiOnly ? NetworkType.UNMETERED : NetworkType.CONNECTED);
        Constraints constraints = builder.build();

        // The 1800000 ms (30-minute) flex lets each run fall in the last 30 minutes of its
        // interval; with a 1-hour interval a run comes 30 to 60 minutes into each period.
        // WorkManager raises intervals below 15 minutes to its minimum.
        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(DownloadFeedsWorker.class,
                        intervalInMs, TimeUnit.MILLISECONDS, 1800000L, TimeUnit.MILLISECONDS)
                        .setInputData(inputData)
                        .setConstraints(constraints).build();
        // REPLACE cancels any existing DOWNLOAD_FEEDS_WORK and starts timing the new request from
        // now.
        WorkManager.getInstance(RobotoApplication.getContext()).
                enqueueUniquePeriodicWork("DOWNLOAD_FEEDS_WORK", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }


    /**
     * @param context
     * @param alarmTimeString time when alarm should be triggered
     */
    private void scheduleDailyReminder(Context context, String alarmTimeString) {
        // The time string must be a whole number hour of day, so the reminder always fires on the
        // hour; a value such as "08:00" makes parseInt throw NumberFormatException.
        int dailyHour = Integer.parseInt(alarmTimeString);
        Calendar firingCal = Calendar.getInstance();
        firingCal.set(Calendar.HOUR_OF_DAY, dailyHour);
        firingCal.set(Calendar.MINUTE, 0);
        firingCal.set(Calendar.SECOND, 0);
        Calendar currentCal = Calendar.getInstance();
        // If today's firing time has passed, the target moves to tomorrow: at 20:30 with hour 8,
        // today 08:00 is past, so the target is tomorrow 08:00 and the delay is 11.5 hours.
        if (firingCal.before(currentCal))
            firingCal.add(Calendar.HOUR_OF_DAY, 24);

        long delay = firingCal.getTimeInMillis() - currentCal.getTimeInMillis();
        // Repeats every 86400000 ms (24 hours) with a 1-hour flex, so later runs may fall anywhere
        // in the last hour of each period.
        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(DailyNewsReminderWorker.class,
                        86400000L, TimeUnit.MILLISECONDS, 3600000L, TimeUnit.MILLISECONDS)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .build();
        WorkManager.getInstance(RobotoApplication.getContext()).
                enqueueUniquePeriodicWork("DAILY_NEWS_REMINDER_WORK", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);

        // Analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // Logs the computed first firing time, not the current time.
        String timeString = TimeFormatter.format(firingCal.getTimeInMillis());
        bundle.putString("DailyNewsReminderSetToTime", timeString);
        firebaseAnalytics.logEvent("DailyNewsReminderSet", bundle);
    }

    /**
     * Schedules the weekly stats reminder for every Monday at 9 PM.
     *
     * @param context
     */
    private void scheduleWeeklyStatsReminder(Context context) {
        Calendar firingCal = Calendar.getInstance();
        // Setting DAY_OF_WEEK moves to Monday within the calendar's current week, which may lie
        // before today; then 21:00:00 is set and a past result is pushed 7 days ahead.
        firingCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        firingCal.set(Calendar.HOUR_OF_DAY, 21);
        firingCal.set(Calendar.MINUTE, 0);
        firingCal.set(Calendar.SECOND, 0);
        Calendar currentCal = Calendar.getInstance();
        if (firingCal.before(currentCal))
            firingCal.add(Calendar.DAY_OF_WEEK, 7);

        long delay = firingCal.getTimeInMillis() - currentCal.getTimeInMillis();
        // 604800000 ms is one week, again with a 1-hour flex.
        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(WeeklyStatsReminderWorker.class,
                        604800000L, TimeUnit.MILLISECONDS, 3600000L, TimeUnit.MILLISECONDS)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .build();
        WorkManager.getInstance(RobotoApplication.getContext()).
                enqueueUniquePeriodicWork("WEEKLY_STATS_REMINDER_WORK", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);

        // Analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        String timeString = TimeFormatter.format(firingCal.getTimeInMillis());
        bundle.putString("WeeklyStatsReminderSetToTime", timeString);
        firebaseAnalytics.logEvent("WeeklyStatsReminderSet", bundle);

    }

    public void scheduleAll(Context context) {
        // Startup methods
        NotificationHelper.createNotificationChannels(context);
        // Auto-download is off unless refresh.enabled is set, while the daily reminder is on
        // unless notifications.enabled is cleared; both weekly reminders are scheduled on every
        // call.
        boolean autoReloadOnStartup = PrefUtils.getBoolean("refresh.enabled", false);
        if (autoReloadOnStartup) {
            long interval = getRefreshInterval();
            Boolean onWifiOnly = isWifiOnly();
            scheduleAutoDownload(interval, onWifiOnly); //pass in milliseconds
        }

        if (PrefUtils.getBoolean("notifications.enabled", true)) {
            String reminderTime = getNotificationTime();
            scheduleDailyReminder(context, reminderTime);
        }

        scheduleWeeklyStatsReminder(context);
        scheduleWeeklyWordListReminder(context);
    }

    /**
     * Cancels by unique name; downloads resume only after rescheduleAutoDownload,
     * setRefreshInterval or rescheduleAutoDownloadOnNetwork.
     */
    public void cancelAutoDownload() {
        WorkManager.getInstance(RobotoApplication.getContext()).
                cancelUniqueWork("DOWNLOAD_FEEDS_WORK");
    }

    public void rescheduleAutoDownload() {
        long interval = getRefreshInterval();
        Boolean onWifiOnly = isWifiOnly();
        scheduleAutoDownload(interval, onWifiOnly); //pass in milliseconds
    }

    /**
     * Uses the interval passed in, milliseconds as a string, instead of the stored one, together
     * with the stored Wi-Fi setting.
     */
    public void setRefreshInterval(String intervalInString) {
        Boolean onWifiOnly = isWifiOnly();
        long intervalInMs = Integer.parseInt(intervalInString);
        scheduleAutoDownload(intervalInMs, onWifiOnly);
    }


    public void cancelDailyReminder(Context context) {
        WorkManager.getInstance(RobotoApplication.getContext()).
                cancelUniqueWork("DAILY_NEWS_REMINDER_WORK");
    }

    /**
     * Re-reads the stored hour and replaces the current daily request.
     */
    public void rescheduleDailyReminder(Context context) {
        String time = getNotificationTime();
        scheduleDailyReminder(context, time);
    }

    /**
     * The time is an hour string in the same format as notifications.time.
     */
    public void scheduleDailyReminderAt(Context context, String time) {
        scheduleDailyReminder(context, time);
    }

    /**
     * Keeps the stored interval but takes the network rule from the argument.
     */
    public void rescheduleAutoDownloadOnNetwork(Boolean onWifiOnly) {
        long interval = getRefreshInterval();
        scheduleAutoDownload(interval, onWifiOnly); //pass in milliseconds
    }

    /**
     * Schedules a reminder for the user to view their word list every Thursday at 9 PM.
     */
    public void scheduleWeeklyWordListReminder(Context context) {
        Calendar firingCal = Calendar.getInstance();
        // Follows the weekly stats scheme, but on Thursday at 21:00 and under its own unique work
        // name.
        int reminderDay = Calendar.THURSDAY;
        firingCal.set(Calendar.DAY_OF_WEEK, reminderDay);
        firingCal.set(Calendar.HOUR_OF_DAY, 21);
        firingCal.set(Calendar.MINUTE, 0);
        firingCal.set(Calendar.SECOND, 0);
        Calendar currentCal = Calendar.getInstance();
        if (firingCal.before(currentCal))
            firingCal.add(Calendar.DAY_OF_WEEK, 7);

        long delay = firingCal.getTimeInMillis() - currentCal.getTimeInMillis();
        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(WeeklyWordListReminderWorker.class,
                        604800000L, TimeUnit.MILLISECONDS, 3600000L, TimeUnit.MILLISECONDS)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .build();
        WorkManager.getInstance(RobotoApplication.getContext()).
                enqueueUniquePeriodicWork("WEEKLY_WORD_LIST_REMINDER_WORK", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);

        // Analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        String timeString = TimeFormatter.format(firingCal.getTimeInMillis());
        bundle.putString("WeeklyWordListReminderSetToTime", timeString);
        firebaseAnalytics.logEvent("WeeklyWordListReminderSet", bundle);

    }

}
