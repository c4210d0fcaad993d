// Plain stand-in for merged library internals (media3 DRM: the session event dispatcher that a DRM session's
// Consumer notifies; which of its no-argument events a() is, the code does not show).
package drm;

public class DrmEventDispatcher {
    public void a() {
    }
}
