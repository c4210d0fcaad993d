// Plain stand-in for merged library internals (unreached): GMS Api.Client (play-services-base, not served).
package com.google.android.gms.common.api;

public class ApiClient {
    public void disconnect(String reason) {
    }
}
