// Stand-in for the Mobile Ads SDK's start-up thread flags (not served): both off.
package com.google.android.gms.internal.ads;

public final class zzbfa {
    public static final zzbct zza = new zzbct();
    public static final zzbct zzb = new zzbct();
}
