/*
 * Forwards ringer-mode lookup to a compat helper. When a config flag allows it, it prepares an
 * activity's window so its display cutout can be recorded on the next insets pass.
 */
package app.ads.core;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzbdc;

import app.dispatch.SystemCompat;
import adclient.AdSdkConfig;
import globals.AdsGlobals;

public class WindowCutoutHelper extends NotificationHelper {
    @Override
    public final int getRingerMode(AudioManager audioManager) {
        return SystemCompat.getRingerMode(audioManager);
    }

    @Override
    public final void applyCutoutMode(Activity activity) {
        if (!((Boolean) AdSdkConfig.INSTANCE.flags.zzb(zzbdc.zzbq)).booleanValue()) {
            return;
        }
        // Setup happens only while no cutout state is stored and the activity is not in
        // multi-window; once the listener records a result, later calls do nothing.
        if (((AdSettingsImpl) AdsGlobals.INSTANCE.errorReporter.zzi()).getCutoutState() == null && !activity.isInMultiWindowMode()) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (1 != attributes.layoutInDisplayCutoutMode) {
                // The window is first set to mode 1; the installed listener switches it to mode 2
                // after the cutout has been recorded.
                SystemCompat.setLayoutInDisplayCutoutMode(attributes, 1);
                window.setAttributes(attributes);
            }
            activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new DisplayCutoutInsetsListener(this, activity));
        }
    }
}
