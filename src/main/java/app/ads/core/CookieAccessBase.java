/*
 * Supplies the platform CookieManager to ad code. It refuses it in processes whose UID is 0 or
 * 1000, and turns any failure into a logged and reported null.
 */
package app.ads.core;

import android.os.Process;
import android.webkit.CookieManager;

import globals.AdsGlobals;
import util.Logger;

public class CookieAccessBase extends AdsCompatBase {
    public final CookieManager getCookieManager() {
        AdsGlobals adsGlobals = AdsGlobals.INSTANCE;
        AppEnvironment appEnvironment = adsGlobals.environment;
        int currentUid = Process.myUid();
        // Root and system processes get no cookie manager.
        if (currentUid == 0 || currentUid == 1000) {
            return null;
        }
        // Any Throwable is caught here, errors included, so callers only ever need to handle a
        // null result.
        try {
            CookieManager manager = CookieManager.getInstance();
            return manager;
        } catch (Throwable t) {
            Logger.error("Failed to obtain CookieManager.", t);
            adsGlobals.errorReporter.zzv(t, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }
}
