// Plain stand-in for merged library internals (unreached): GMS API manager callback.
package com.google.android.gms.common.api.internal;

import status.StatusHolder;

public class ApiManagerCallback {
    public ApiManagerCallback callback;

    public void deliver(StatusHolder status) {
    }
}
