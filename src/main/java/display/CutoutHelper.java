/*
 * Lets a window's content extend into the display cutout on the short edges; the field needs API
 * 28.
 */
package display;

import android.view.WindowManager;

import androidx.annotation.RequiresApi;

@RequiresApi(28)
public final class CutoutHelper {
    public static void applyCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
