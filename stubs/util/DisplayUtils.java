// Plain stand-in for merged library internals (unreached): Mobile Ads display utilities.
package util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Always 0 here, unlike real density-scaled conversions.
 */
public class DisplayUtils {
    public static int heightDpToPx(Context context, int dp) {
        return 0;
    }

    public static int widthDpToPx(DisplayMetrics metrics, int dp) {
        return 0;
    }
}
