// Plain stand-in for merged library internals (media3 DRM session).
package app.dispatch;

public class Session {
    public void dispatch(SessionEventDispatcher callback) {
    }
}
