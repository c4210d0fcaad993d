// Plain stand-in for merged library internals (unreached): GMS Api.Client.
package com.google.android.gms.common.api;

public class g_2 {
    public void disconnect(String reason) {
    }
}
