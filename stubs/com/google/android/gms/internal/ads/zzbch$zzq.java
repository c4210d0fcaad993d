// Plain stand-in for merged library internals (unreached): Mobile Ads boolean enum.
package com.google.android.gms.internal.ads;

public enum zzbch$zzq {
    ENUM_TRUE, ENUM_FALSE
}
