// Plain stand-in for merged library internals (unreached): Mobile Ads error reporter.
package com.google.android.gms.internal.ads;

import app.ads.core.AdSettings;

public class zzbzq {
    public AdSettings zzi() {
        return null;
    }

    public void zzv(Throwable error, String where) {
    }
}
