package app.ads.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbda;
import com.google.android.gms.internal.ads.zzbdc;

import adclient.AdSdkConfig;
import config.AdsDependencies;
import globals.AdsGlobals;
import util.DisplayUtils;

public class DisplayModeHelper extends CookieAccessBase {
    @Override
    public final boolean isInSplitScreen(Activity activity, Configuration configuration) {
        zzbct zzbctVar = zzbdc.zzfj;
        AdSdkConfig adSdkConfig = AdSdkConfig.INSTANCE;
        if (!((Boolean) adSdkConfig.flags.zzb(zzbctVar)).booleanValue()) {
            return false;
        }
        zzbda flags = adSdkConfig.flags;
        if (((Boolean) flags.zzb(zzbdc.zzfl)).booleanValue()) {
            return activity.isInMultiWindowMode();
        }
        DisplayUtils displayUtils = AdsDependencies.INSTANCE.displayUtils;
        int iHeightDpToPx = DisplayUtils.heightDpToPx(activity, configuration.screenHeightDp);
        int iWidthDpToPx = DisplayUtils.widthDpToPx(activity.getResources().getDisplayMetrics(), configuration.screenWidthDp);
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService("window");
        AppEnvironment appEnvironment = AdsGlobals.INSTANCE.environment;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;
        int i2 = displayMetrics.widthPixels;
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
        int iRound = (int) Math.round(activity.getResources().getDisplayMetrics().density + 0.5d);
        int tolerance = ((Integer) flags.zzb(zzbdc.zzfh)).intValue() * iRound;
        // Split screen when either display dimension differs from the configured window size by more than the tolerance.
        return Math.abs(i - (iHeightDpToPx + dimensionPixelSize)) > tolerance || Math.abs(i2 - iWidthDpToPx) > tolerance;
    }
}
