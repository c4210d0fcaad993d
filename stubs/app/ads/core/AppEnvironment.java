// Plain stand-in for merged library internals (unreached): Mobile Ads app environment.
package app.ads.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public class AppEnvironment {
    public final AtomicReference settingCacheRef = new AtomicReference();

    public static boolean hasPermission(Context context, String permission) {
        return false;
    }
}
