/*
 * Deletes old feed entries that are not favorites. doWork calls processDeleteFeeds, which calls
 * deleteOlderEntries. That method builds a date cutoff from the "keeptime" preference, counted in
 * days, deletes the matching rows through the content resolver, and records the run time under
 * "lastdeletetime".
 */
package net.ralnenia.feedex.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.brinozo.app.RobotoApplication;

import net.ralnenia.feedex.provider.RobotoFeedData;
import net.ralnenia.feedex.utils.PrefUtils;

import roboto.maxnewsreader.indianews.R;

public class DeleteFeedsWorker extends Worker {

    public static final String TAG = "DeleteFeedsWorker";




    private static final int MAX_ITEMS_LIMIT = 10;

    public DeleteFeedsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }



    public static void deleteOlderEntries() {

        Context context = RobotoApplication.getContext();

        final long keepEntriesTime;

        String keepEntriesTimeStr = PrefUtils.getString("keeptime", context.getString(R.string.settings_keep_entries_default_value));
        // parseInt throws on a non-numeric preference value. The int is widened to long before the
        // multiply, so a value of 4 gives 4 × ONE_DAY_L milliseconds without int overflow.
        keepEntriesTime = Integer.parseInt(keepEntriesTimeStr) * PrefUtils.ONE_DAY_L;

        final long entriesKeepTime = System.currentTimeMillis() - keepEntriesTime;

        StringBuilder whereClause = new StringBuilder("date").append("<").append(entriesKeepTime);
        // Rows with a NULL or 0 favorite flag are deleted, so favorites are kept however old they
        // are.
        whereClause.append(" AND (").append("favorite").append(" IS NULL OR ").append("favorite").append("=0)");

        context.getContentResolver().delete(RobotoFeedData.EntryColumns.CONTENT_URI, whereClause.toString(), null);


        PrefUtils.putLong("lastdeletetime", System.currentTimeMillis());

    }

    /**
     * The first call with no stored time only saves the current time and returns false. A later
     * call returns true once 24 or more hours have passed, for example 30 elapsed hours gives 30
     * >= 24.
     */
    private static boolean is24hrsElapsedSinceLastDelete() {

        long lastDeletedTime = PrefUtils.getLong("lastdeletetime", -1);
        if (lastDeletedTime == -1) {
            PrefUtils.putLong("lastdeletetime", System.currentTimeMillis());
            return false;
        }

        double elapsedInHours = ((double)System.currentTimeMillis() - (double)lastDeletedTime) / (3600 * 1000);

        return elapsedInHours >= 24;
    }
    
    public static void processDeleteFeeds() {
        
        deleteOlderEntries();
    }

    @NonNull
    @Override
    public Result doWork() {
        processDeleteFeeds();
        return Result.success();
    }
}
