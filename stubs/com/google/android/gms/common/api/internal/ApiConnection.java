// Plain stand-in for merged library internals (unreached): GMS API connection (GoogleApiManager's connection to one API).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.ApiClient;

public class ApiConnection {
    public ApiClient client;

    public void handleConnected() {
    }
}
