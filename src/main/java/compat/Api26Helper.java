/*
 * Wraps calls that need API level 26: building picture-in-picture parameters, putting an activity
 * into that mode with them, and turning off Safe Browsing on a WebView's settings.
 */
package compat;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.webkit.WebSettings;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class Api26Helper {
    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static void enterPictureInPicture(Activity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }

    public static void applyWebSettings(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(false);
    }
}
