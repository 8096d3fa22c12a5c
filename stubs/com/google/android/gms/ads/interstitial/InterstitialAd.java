// Stand-in for Google Mobile Ads' InterstitialAd (not served by a public Maven registry). It
// contacts no ad server and draws nothing: load hands a new ad to onAdLoaded at once, show reports
// the ad as shown (counted in shows), and close() reports the ad on screen dismissed, as the user.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    public static int shows;
    public static InterstitialAd onScreen;
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        shows++;
        onScreen = this;
        if (callback != null)
            callback.onAdShowedFullScreenContent();
    }

    public static void close() {
        InterstitialAd ad = onScreen;
        onScreen = null;
        if (ad != null && ad.callback != null)
            ad.callback.onAdDismissedFullScreenContent();
    }
}
