// Stand-in for a Mobile Ads SDK internal flag (not served): every flag is off.
package com.google.android.gms.internal.ads;

public final class zzbct {
    public Object zze() {
        return false;
    }
}
