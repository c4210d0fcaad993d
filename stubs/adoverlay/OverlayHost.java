// Plain stand-in for merged library internals (Mobile Ads overlay).
package adoverlay;

import android.app.Activity;

public class OverlayHost {
    public boolean closeRequested;
    public Activity activity;
}
