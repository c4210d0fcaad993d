// Stand-in for Google Mobile Ads LoadAdError (not served): always "no fill".
package com.google.android.gms.ads;

public final class LoadAdError {
    /**
     * A fixed code here; the real error carries each failure's own code.
     */
    public int getCode() {
        return 3;
    }
}
