// Plain stand-in for merged library internals (unreached): Mobile Ads executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzcad {
    public static Executor zza;
}
