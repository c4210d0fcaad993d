/*
 * Adds notification and telephony queries on top of the display helper. It builds an intent for
 * the app's notification settings screen, reports whether mobile data is on, creates the offline
 * notification channel and checks whether the app's channel is blocked. The offline channel gets
 * its importance from a config flag and is then adjusted by the channel defaults before it is
 * registered.
 */
package app.ads.core;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.google.android.gms.internal.ads.zzbch$zzq;
import com.google.android.gms.internal.ads.zzbdc;

import channels.ChannelLookup;
import adclient.AdSdkConfig;
import globals.AdsGlobals;
import notify.ChannelDefaults;

public class NotificationHelper extends DisplayModeHelper {
    @Override
    public final Intent createNotificationSettingsIntent(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // The package extra tells the settings screen which app's notification page to open.
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        return intent;
    }

    @Override
    public final zzbch$zzq isMobileDataEnabled(Context context, TelephonyManager telephonyManager) {
        AdsGlobals adsGlobals = AdsGlobals.INSTANCE;
        AppEnvironment appEnvironment = adsGlobals.environment;
        // Without the network-state permission the answer is false rather than unknown, so callers
        // cannot tell a denied check from disabled data.
        if (AppEnvironment.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return telephonyManager.isDataEnabled() ? zzbch$zzq.ENUM_TRUE : zzbch$zzq.ENUM_FALSE;
        }
        return zzbch$zzq.ENUM_FALSE;
    }

    @Override
    public final void createDefaultNotificationChannel(Context context) {
        NotificationBitmapCompat.noOp();
        NotificationChannel channel = NotificationBitmapCompat.createOfflineNotificationChannel(((Integer) AdSdkConfig.INSTANCE.flags.zzb(zzbdc.zziK)).intValue());
        // Defaults are applied before registration because the channel object is handed to the
        // system in the next step.
        ChannelDefaults.defaultConfig(channel);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    @Override
    public final boolean isNotificationChannelBlocked(Context context) {
        NotificationChannel channel = ChannelLookup.getChannel(context.getSystemService(NotificationManager.class));
        // Importance 0 means the user turned the channel off; a channel that is not found counts
        // as not blocked.
        return channel != null && channel.getImportance() == 0;
    }
}
