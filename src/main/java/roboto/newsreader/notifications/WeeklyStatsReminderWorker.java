package roboto.newsreader.notifications;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Run by WorkManager on the schedule NotificationScheduler sets: shows the weekly stats reminder.
 */
public class WeeklyStatsReminderWorker extends Worker {

    public WeeklyStatsReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        NotificationHelper.showWeeklyStatsReminder(getApplicationContext());
        return Result.success();
    }
}
