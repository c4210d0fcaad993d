// Stand-in for the Mobile Ads SDK's client config holder (not served).
package adclient;

import com.google.android.gms.internal.ads.zzbda;

public final class AdSdkConfig {
    public static final AdSdkConfig INSTANCE = new AdSdkConfig();
    public final zzbda flags = new zzbda();
}
