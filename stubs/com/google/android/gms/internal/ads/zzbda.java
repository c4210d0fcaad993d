// Stand-in for the Mobile Ads SDK's flag reader (not served): every flag is off.
package com.google.android.gms.internal.ads;

public final class zzbda {
    public Object zzb(zzbct flag) {
        return flag.zze();
    }
}
