// Plain stand-in for merged library internals (unreached): Mobile Ads event logger.
package com.google.android.gms.internal.ads;

public class zzdsh {
}
