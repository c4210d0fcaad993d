// Plain stand-in for merged library internals (media3 DRM session manager: DefaultDrmSessionManager's private state).
package app.dispatch;

import android.os.Handler;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher;

import java.util.HashSet;
import java.util.Set;

public class SessionManager {
    public int prepareCount;
    public Object playbackLooper;
    public Handler handler;
    public final Set preacquiredReferences = new HashSet();

    public DrmSession acquireSession(Object looper, EventDispatcher eventDispatcher, Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        // Always null here; media3 returns a session for formats carrying DRM data.
        return null;
    }
}
