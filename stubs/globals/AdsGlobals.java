// Plain stand-in for merged library internals (unreached): Mobile Ads globals.
package globals;

import app.ads.core.AppEnvironment;

import com.google.android.gms.internal.ads.zzbzq;

public class AdsGlobals {
    public static final AdsGlobals INSTANCE = new AdsGlobals();
    public AppEnvironment environment;
    public zzbzq errorReporter;
}
