// Plain stand-in for merged library internals (unreached): GMS API connection.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.g_2;

public class D_2 {
    public g_2 b;

    public void e() {
    }
}
