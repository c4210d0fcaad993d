// Stand-in for Google Mobile Ads AdSize (not served).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(), STANDARD = BANNER;

    /**
     * Width is ignored here; the library sizes the banner to it.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return BANNER;
    }
}
