// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served by a public Maven
// registry): the events of a full-screen ad, each empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
