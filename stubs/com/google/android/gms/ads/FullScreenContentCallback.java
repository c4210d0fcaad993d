// Stand-in for Google Mobile Ads FullScreenContentCallback (not served): never called, no ad is shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    /** the library's takes an AdError, a parameter the release build dropped as unused */
    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
