// Stand-in for the Mobile Ads SDK's adapter creator (not served).
package com.google.android.gms.internal.ads;

public final class zzbpk {
}
