// Stand-in for media3-session's legacy MediaBrowserServiceCompat.ServiceCallbacksCompat (package-private; unreached).
package browser;

import android.os.Messenger;

public class ClientCallbacks {
    public Messenger messenger;
}
