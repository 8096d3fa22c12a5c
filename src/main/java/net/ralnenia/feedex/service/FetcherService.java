/*
 * Runs feed refresh requests one at a time on a background HandlerThread. onStartCommand wraps
 * each intent and its start id in a message for ServiceHandler. The handler calls processNewJob,
 * which checks the network, packs the intent's extras into WorkManager Data and runs
 * DownloadFeedsJob on that thread. onCreate must run first to create the job and the handler. The
 * IS_REFRESHING preference is true from onCreate until onDestroy.
 */
package net.ralnenia.feedex.service;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.widget.Toast;

import androidx.work.Data;

import core.shared.events.EventBus2;

import com.brinozo.app.RobotoApplication;

import net.ralnenia.feedex.utils.PrefUtils;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.fragment.InfoMessageEvent;

public class FetcherService extends Service {

    private final static String TAG = "DOWNLOAD_FEEDS-Service";

    private final static int MSG_NEW_JOB = 1;

    private DownloadFeedsJob downloadFeedsJob;

    private Looper mServiceLooper;
    private ServiceHandler mServiceHandler;

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            processNewJob((Intent) msg.obj, msg.arg1);

            // When no jobs are queued, stopSelfResult is given this job's start id. It does
            // nothing if a newer start request has since arrived, so the service keeps running for
            // that request.
            if (!hasMessages(MSG_NEW_JOB)) { // No other pending jobs
                stopSelfResult(msg.arg1);
            }
        }
    }

    private void createServiceHandlerThread() {
        // Background priority keeps downloads from competing with the UI thread. Jobs run here in
        // the order they were queued.
        HandlerThread thread = new HandlerThread("ServiceHandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    private boolean preRefreshTestPassed() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // A null NetworkInfo means there is no active network. In that case, and whenever the
        // network is not connected, the user gets a message and the job is skipped.
        if (networkInfo == null || networkInfo.getState() != NetworkInfo.State.CONNECTED) {

            EventBus2.post(new InfoMessageEvent(getString(R.string.error_device_not_connected_to_internet)));
            return false;
        } else if (PrefUtils.getBoolean("refreshwifionly.enabled", false) && (networkInfo.getType() != ConnectivityManager.TYPE_WIFI)) {
            EventBus2.post(new InfoMessageEvent(getString(R.string.info_device_not_on_wifi)));
            return false;
        }
        return true;
    }

    private void processNewJob(Intent intent, int startId) {
        // A restart can deliver a null intent. That start is simply finished without any work.
        if (intent == null) {
            stopSelfResult(startId);
            return;
        }

        if (!preRefreshTestPassed()) {
            stopSelfResult(startId);
            return;
        }

        boolean fromAutoRefresh = intent.getBooleanExtra("from_auto_refresh", false);
        Data.Builder builder = new Data.Builder();
        // The mobilize flag is true only for that exact intent action. feedid is null when the
        // extra is missing, and startId goes along with the job data.
        Data jobData = builder.putBoolean("from_auto_refresh", fromAutoRefresh).putBoolean("is_action_mobilize_feeds", "net.ralnenia.feedex.MOBILIZE_FEEDS".equals(intent.getAction()))
                .putString("feedid", intent.getStringExtra("feedid")).putInt("startId", startId).build();

        downloadFeedsJob.setData(getBaseContext(), jobData);
        // The job runs on the handler thread, so later messages wait until it returns.
        downloadFeedsJob.doWorkMain();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    private void sendMessageToServiceHandler(Intent intent, int startId) {
        Message msg = mServiceHandler.obtainMessage();
        msg.what = MSG_NEW_JOB;
        msg.arg1 = startId;
        msg.obj = intent;
        mServiceHandler.sendMessage(msg);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        downloadFeedsJob = new DownloadFeedsJob();

        createServiceHandlerThread();
        PrefUtils.putBoolean("IS_REFRESHING", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Quitting the looper ends the handler thread and drops any messages still queued.
        mServiceLooper.quit();
        downloadFeedsJob = null;
        PrefUtils.putBoolean("IS_REFRESHING", false);

        if (RobotoApplication.isAppVisible()) {
            Toast.makeText(getBaseContext(), "Refresh finished", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sendMessageToServiceHandler(intent, startId);
        // The base class's default return value decides how the system restarts the service.
        return super.onStartCommand(intent, flags, startId);
    }
}
