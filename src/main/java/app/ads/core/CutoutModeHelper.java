/*
 * Overrides the inherited cutout-mode lookup so that a boolean config flag, when on, forces mode
 * 0; otherwise the superclass result is returned.
 */
package app.ads.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbdc;

import adclient.AdSdkConfig;

public final class CutoutModeHelper extends WindowCutoutHelper {
    @Override
    public final int getOverrideCutoutMode(Context context) {
        if (((Boolean) AdSdkConfig.INSTANCE.flags.zzb(zzbdc.zziR)).booleanValue()) {
            return 0;
        }
        return super.getOverrideCutoutMode(context);
    }
}
