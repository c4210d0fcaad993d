// Plain stand-in for merged library internals (unreached): Mobile Ads request.
package com.google.android.gms.internal.ads;

public class zzfco {
    public boolean zzr;
    public zzfco zzd;
    public Object signalsInfo;
    public String queryId;
}
