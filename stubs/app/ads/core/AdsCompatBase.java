// Plain stand-in for merged library internals (unreached): Mobile Ads API-level helper base.
package app.ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.google.android.gms.internal.ads.zzbch$zzq;

public class AdsCompatBase {
    public boolean isInSplitScreen(Activity activity, Configuration configuration) {
        return false;
    }

    public Intent createNotificationSettingsIntent(Activity activity) {
        return null;
    }

    public zzbch$zzq isMobileDataEnabled(Context context, TelephonyManager telephonyManager) {
        return null;
    }

    public void createDefaultNotificationChannel(Context context) {
    }

    public boolean isNotificationChannelBlocked(Context context) {
        return false;
    }

    public int getRingerMode(AudioManager audioManager) {
        return 0;
    }

    public void applyCutoutMode(Activity activity) {
    }

    public int getOverrideCutoutMode(Context context) {
        return 0;
    }
}
