// Stand-in for the Mobile Ads SDK's internal flag table (not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdc {
    public static final zzbct zzlt = new zzbct(), zzhb = zzlt, zzbq = zzlt, zzfh = zzlt, zzfj = zzlt, zzfl = zzlt, zziK = zzlt, zziR = zzlt;

    public static void zza(Context context) {
    }
}
