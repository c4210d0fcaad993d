/*
 * Decides whether an activity is in split-screen. It either trusts the platform multi-window flag
 * or compares the full display size with the window size from the configuration. One boolean flag
 * turns the check off entirely, making the answer false, and a second selects the platform answer.
 * In the size path the status bar height is added to the window height, and the allowed difference
 * is a flag value scaled by a rounded density factor.
 */
package app.ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbda;
import com.google.android.gms.internal.ads.zzbdc;

import adclient.AdSdkConfig;
import globals.AdsGlobals;
import util.DisplayUtils;

public class DisplayModeHelper extends CookieAccessBase {
    @Override
    public final boolean isInSplitScreen(Activity activity, Configuration configuration) {
        zzbct splitScreenFlag = zzbdc.zzfj;
        AdSdkConfig adSdkConfig = AdSdkConfig.INSTANCE;
        if (!((Boolean) adSdkConfig.flags.zzb(splitScreenFlag)).booleanValue()) {
            return false;
        }
        zzbda flags = adSdkConfig.flags;
        if (((Boolean) flags.zzb(zzbdc.zzfl)).booleanValue()) {
            return activity.isInMultiWindowMode();
        }
        // Converts the configuration's dp sizes to pixels so they can be compared with the display
        // metrics, which are in pixels.
        int windowHeight = DisplayUtils.heightDpToPx(activity, configuration.screenHeightDp);
        int windowWidth = DisplayUtils.widthDpToPx(activity.getResources().getDisplayMetrics(), configuration.screenWidthDp);
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        AppEnvironment appEnvironment = AdsGlobals.INSTANCE.environment;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the status bar dimension is not found the identifier is 0, and the height counts as
        // 0.
        int statusBarHeight = statusBarId > 0 ? activity.getResources().getDimensionPixelSize(statusBarId) : 0;
        // Adding 0.5 before rounding pushes the result up: density 2.0 gives round(2.5) = 3, and
        // 2.625 gives round(3.125) = 3.
        int roundedDensity = (int) Math.round(activity.getResources().getDisplayMetrics().density + 0.5d);
        // For example, a flag value of 10 with a factor of 3 allows a 30 pixel difference before
        // split-screen is reported.
        int tolerance = ((Integer) flags.zzb(zzbdc.zzfh)).intValue() * roundedDensity;
        // Split screen when either display dimension differs from the configured window size by more than the tolerance.
        return Math.abs(screenHeight - (windowHeight + statusBarHeight)) > tolerance || Math.abs(screenWidth - windowWidth) > tolerance;
    }
}
