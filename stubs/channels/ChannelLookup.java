// Plain stand-in for merged library internals (unreached): Mobile Ads notification channel lookup.
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public class ChannelLookup {
    public static NotificationChannel getChannel(NotificationManager manager) {
        return null;
    }
}
