// Plain stand-in for merged library internals (unreached): Android API 28 helpers.
package app.dispatch;

import android.media.AudioManager;
import android.view.WindowManager;

public class SystemCompat {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams attributes, int mode) {
    }

    public static int getRingerMode(AudioManager audioManager) {
        return 0;
    }
}
