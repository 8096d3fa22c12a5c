package net.ralnenia.feedex.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import net.ralnenia.feedex.utils.PrefUtils;

/**
 * The periodic automatic download (NotificationScheduler): runs a DownloadFeedsJob with the
 * worker's input data, flagged as refreshing meanwhile, unless a refresh already runs.
 */
public class DownloadFeedsWorker extends Worker {

    public DownloadFeedsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (PrefUtils.getBoolean("IS_REFRESHING", false)) {
            return Result.success();
        }
        PrefUtils.putBoolean("IS_REFRESHING", true);
        try {
            DownloadFeedsJob job = new DownloadFeedsJob();
            job.setData(getApplicationContext(), getInputData());
            job.doWorkMain();
        } finally {
            PrefUtils.putBoolean("IS_REFRESHING", false);
        }
        return Result.success();
    }
}
