/*
 * Counts the user's active time and shows an interstitial ad once 180 seconds have built up while
 * a host activity is attached. Callers post AdTimerEvent values through postEvent, and
 * handleMessage decodes them by ordinal. It then either starts a delayed expiry, adds elapsed time
 * to the count, or tries to show the ad. Time is stored in activeUsageSec from intervals that
 * begin at usageStartMillis, and each timer waits only for the remaining seconds. An ad is loaded
 * when a host arrives and reloaded after each dismissal or show failure, which also clears the
 * count and restarts the timer.
 */
package app.ads.timer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Shows an interstitial ad once the user has been active for {@code maxUsageSec} seconds
 * while a host activity is available.
 */
public class UsageAdTimer extends Handler {

    public static final String LOG_TAG = UsageAdTimer.class.getSimpleName();

    private final int maxUsageSec = 180;
    private final HashMap<AdUnitType, String> adUnitIds;

    private InterstitialAd interstitialAd;
    /**
     * Weak so the timer does not keep an activity alive; onHostUnavailable sets it to null.
     */
    private WeakReference<Context> hostContext;
    private boolean isDisabled = false;
    private boolean isShowingAd;
    private boolean isHostAvailable = false;
    /**
     * A value of -1 means no interval is running, so updateActiveUsage adds nothing.
     */
    private long usageStartMillis = -1;
    private int activeUsageSec;

    public UsageAdTimer(HashMap<AdUnitType, String> adUnitIds) {
        this.adUnitIds = adUnitIds;
    }

    public void disableAds() {
        isDisabled = true;
    }

    protected void loadAd() {
        final Context context = hostContext == null ? null : hostContext.get();
        // The host may be unavailable or garbage-collected; skip loading until another host arrives.
        if(context == null)
            return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adUnitIds.get(AdUnitType.INTERSTITIAL), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        UsageAdTimer.this.interstitialAd = interstitialAd;
                        UsageAdTimer.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                UsageAdTimer.this.interstitialAd = null;
                                reset();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                UsageAdTimer.this.interstitialAd = null;
                                reset();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                onAdShown();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        UsageAdTimer.this.interstitialAd = null;
                    }
                });
    }


    public void onHostAvailable(Context context) {
        this.hostContext =  new WeakReference<>(context);
        this.isHostAvailable = true;
        if(interstitialAd == null)
            loadAd();
        else if (activeUsageSec >= maxUsageSec){
            showAd();
        }
    }


    public void onHostUnavailable() {
        this.hostContext = null;
        this.isHostAvailable = false;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what holds an AdTimerEvent ordinal, as sent by postEvent and scheduleNextTimer.
        AdTimerEvent event = AdTimerEvent.values()[msg.what];
        switch (event) {
            case ON_USER_ACTIVITY_START: {
                scheduleNextTimer();
                break;
            }
            case ON_USER_ACTIVITY_STOP: {
                // Cancel the pending expiry first, so it cannot fire while the user is idle.
                removeCallbacksAndMessages(null);
                updateActiveUsage();
                break;
            }
            case ON_SHOW_AD_REQUEST:
            case ON_TIMER_EXPIRED: {
                if(isHostAvailable && !isShowingAd && interstitialAd != null)
                    showAd();
                else {
                    // The ad could not be shown, so the elapsed seconds are added to the count and
                    // the timer restarts below.
                    updateActiveUsage();
                }
                scheduleNextTimer();
                break;
            }
        }
    }

    private void reset() {
        // a new ad must be loaded ASAP
        loadAd();
        // This runs after both dismissal and a show failure, and the flag is cleared before
        // scheduling because scheduleNextTimer returns early while it is set.
        isShowingAd = false;
        activeUsageSec = 0;
        scheduleNextTimer();
    }

    private void onAdShown() {
        isShowingAd = true;
        activeUsageSec = 0;
        usageStartMillis = -1;
        // No expiry runs while the ad is on screen; reset starts one again afterwards.
        removeCallbacksAndMessages(null);
    }

    private void scheduleNextTimer() {
        if(isShowingAd)
            return;
        removeCallbacksAndMessages(null);
        // Starts the new interval; updateActiveUsage later adds the whole seconds that have passed
        // since this point.
        usageStartMillis = System.currentTimeMillis();
        // timer length
        int nextDelaySec = maxUsageSec;
        // For example, with 130 seconds counted the timer waits 50 seconds, and with 180 or more
        // it waits a full 180.
        if(activeUsageSec < maxUsageSec)
            nextDelaySec = maxUsageSec - activeUsageSec;
        sendEmptyMessageDelayed(AdTimerEvent.ON_TIMER_EXPIRED.getIndex(), nextDelaySec * 1000);
    }

    private void showAd() {
        if (interstitialAd != null){
            Context context = hostContext.get();
            if(context == null)
                return;
            // The cast means onHostAvailable must be given an Activity.
            interstitialAd.show((Activity) context);
        }
    }

    private void updateActiveUsage() {
        if(isShowingAd)
            return;
        if(usageStartMillis < 0)
            return;
        long now = System.currentTimeMillis();
        // Integer division drops the fraction, so 2.9 seconds adds 2.
        long timeElapsed = (now-usageStartMillis)/1000;
        activeUsageSec = (int) (activeUsageSec + timeElapsed);
    }

    public void postEvent(AdTimerEvent event) {
        // After disableAds, new events are dropped, but messages that are already queued still
        // run.
        if(isDisabled)
            return;
        sendEmptyMessage(event.getIndex());
    }
}
