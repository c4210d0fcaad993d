// Plain stand-in for merged library internals (Mobile Ads overlay).
package adoverlay;

public class OverlayCallback {
    public void handle() {
    }
}
