/*
 * Holds a DRM session reference bound to one session manager; release() asks Util.postOrRun to run
 * a RunnableDispatcher built from this reference on the manager's handler, inline if already on
 * that handler's thread and posted otherwise.
 */
package app.dispatch;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher;
import androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference;

import android.os.Handler;

import androidx.media3.common.util.Util;

public final class HandlerPoster implements DrmSessionReference {
    public final EventDispatcher eventDispatcher;
    public DrmSession session;
    public final SessionManager sessionManager;
    public boolean released;

    public HandlerPoster(SessionManager sessionManager, EventDispatcher eventDispatcher) {
        this.sessionManager = sessionManager;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public final void release() {
        Handler handler = this.sessionManager.handler;
        // getClass() serves as a null check, so a null handler throws NullPointerException before
        // anything is posted.
        handler.getClass();
        Util.postOrRun(handler, new RunnableDispatcher(this, 0));
    }
}
