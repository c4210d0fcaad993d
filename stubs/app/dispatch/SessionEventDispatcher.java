// Plain stand-in for merged library internals (media3 DRM event dispatcher).
package app.dispatch;

public class SessionEventDispatcher {
}
