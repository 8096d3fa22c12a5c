package roboto.newsreader.notifications;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Run by WorkManager on the schedule NotificationScheduler sets: shows the weekly word-list
 * reminder when there are recent words.
 */
public class WeeklyWordListReminderWorker extends Worker {

    public WeeklyWordListReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        NotificationHelper.showWeeklyWordListReminder(getApplicationContext());
        return Result.success();
    }
}
