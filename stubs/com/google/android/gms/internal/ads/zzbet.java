// Stand-in for a Mobile Ads SDK internal flag group (not served; unreached).
package com.google.android.gms.internal.ads;

public final class zzbet {
    public static final zzbct zzb = new zzbct();
}
