package roboto.newsreader.notifications;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Run by WorkManager on the schedule NotificationScheduler sets: shows the daily news reminder.
 */
public class DailyNewsReminderWorker extends Worker {

    public DailyNewsReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        NotificationHelper.showDailyNewsReminder(getApplicationContext());
        return Result.success();
    }
}
