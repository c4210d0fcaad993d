/*
 * Insets listener that records the display cutout's bounding rectangles into the ad settings the
 * first time insets arrive with no cutout state stored. It then switches the activity window's
 * cutout mode to 2 and lets the view apply the insets as usual. An empty string is stored when
 * there is no cutout, so the null check skips recording on every later callback.
 */
package app.ads.core;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzbzq;

import java.util.Locale;

import app.dispatch.SystemCompat;
import globals.AdsGlobals;

public final class DisplayCutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public DisplayCutoutInsetsListener(WindowCutoutHelper helper, Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        AdsGlobals adsGlobals = AdsGlobals.INSTANCE;
        // Null means nothing has been recorded yet; once any value is stored, even an empty one,
        // this branch is skipped.
        if (((AdSettingsImpl) adsGlobals.errorReporter.zzi()).getCutoutState() == null) {
            DisplayCutout displayCutout = insets.getDisplayCutout();
            zzbzq errorReporter = adsGlobals.errorReporter;
            String cutoutState = "";
            if (displayCutout != null) {
                AdSettings settings = errorReporter.zzi();
                // Stores the cutout rectangles as "left,top,right,bottom" joined by "|".
                for (Rect rect : displayCutout.getBoundingRects()) {
                    Locale locale = Locale.US;
                    // For example, rectangles (0,0,100,80) and (980,0,1080,80) produce
                    // "0,0,100,80|980,0,1080,80".
                    String rectText = rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom;
                    // The separator goes in only before the second and later rectangles, so there
                    // is no leading or trailing bar.
                    if (!TextUtils.isEmpty(cutoutState)) {
                        cutoutState = cutoutState.concat("|");
                    }
                    cutoutState = cutoutState.concat(rectText);
                }
                ((AdSettingsImpl) settings).setCutoutState(cutoutState);
            } else {
                ((AdSettingsImpl) errorReporter.zzi()).setCutoutState("");
            }
        }
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Attributes are written back only when the mode differs, which avoids a needless window
        // update on each insets pass.
        if (2 != attributes.layoutInDisplayCutoutMode) {
            SystemCompat.setLayoutInDisplayCutoutMode(attributes, 2);
            window.setAttributes(attributes);
        }
        // Delegates to the view so its default inset handling still happens after the cutout work.
        return view.onApplyWindowInsets(insets);
    }
}
