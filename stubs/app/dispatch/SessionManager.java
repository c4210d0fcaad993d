// Plain stand-in for merged library internals (media3 DRM session manager).
package app.dispatch;

import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

public class SessionManager {
    public int prepareCount;
    public Object playbackLooper;
    public Handler handler;
    public final Set preacquiredReferences = new HashSet();
    public final Set activePosters = new HashSet();

    public Session acquireSession(Object looper, SessionEventDispatcher callback, formats.FormatInfo format, boolean placeholder) {
        return null;
    }
}
