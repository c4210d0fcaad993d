// Stand-in for Google Mobile Ads AdListener (not served): banner events.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only load failure exists here; the real listener also reports loads and clicks.
     */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
