// Stand-in for the Mobile Ads SDK's platform registration (not served).
package adsapi;

import android.content.Context;

public final class AdPlatform {
    public static void register(Context context) {
    }
}
