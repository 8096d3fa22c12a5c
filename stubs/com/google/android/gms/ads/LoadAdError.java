// Stand-in for Google Mobile Ads' LoadAdError (not served by a public Maven registry).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
