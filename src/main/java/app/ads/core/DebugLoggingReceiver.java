/*
 * Broadcast receiver that marks the cached ad debug-logging state as stale and then asks the debug
 * log manager to work it out again for the given context.
 */
package app.ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import debuglog.DebugLogManager;
import util.DebugLoggingState;
import util.Logger;

public final class DebugLoggingReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Both flags are cleared under the shared lock so readers never see one reset without the
        // other; the refresh runs after the lock is released.
        synchronized (DebugLoggingState.lock) {
            DebugLoggingState.loggingEnabled = false;
            DebugLoggingState.loggingForced = false;
            Logger.debug("Ad debug logging enablement is out of date.");
        }
        DebugLogManager.refresh(context);
    }
}
