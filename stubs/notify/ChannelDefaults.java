// Plain stand-in for merged library internals (unreached): Mobile Ads notification channel defaults.
package notify;

import android.app.NotificationChannel;

public class ChannelDefaults {
    public static void defaultConfig(NotificationChannel channel) {
    }
}
