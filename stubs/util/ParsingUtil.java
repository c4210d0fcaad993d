// Plain stand-in for merged library internals (media3 Util).
package util;

import android.os.Handler;

public class ParsingUtil {
    public static int sdkInt;

    public static void postOrRun(Handler handler, Runnable runnable) {
    }
}
