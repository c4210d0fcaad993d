// Plain stand-in for merged library internals (media3 DRM session reference).
package app.dispatch;

public interface SessionReference {
    void postOnHandler();
}
