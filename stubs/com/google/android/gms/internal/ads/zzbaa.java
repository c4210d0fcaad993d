// Stand-in for a Mobile Ads SDK internal content fetch task (not served; unreached).
package com.google.android.gms.internal.ads;

public final class zzbaa {
    public void zzd() {
    }
}
