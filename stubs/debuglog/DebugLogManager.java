// Plain stand-in for merged library internals (unreached): Mobile Ads debug log manager.
package debuglog;

import android.content.Context;

public class DebugLogManager {
    public static void refresh(Context context) {
    }
}
