// Plain stand-in for merged library internals (media3 ExoPlayer internals).
package engine;

import android.view.Surface;

public class PlayerImpl {
    public formats.TrackFormat videoSize;
    public PlayerImpl listeners;
    public analytics.EventCollector analytics;

    public void sendEvent(int event, Object value) {
    }

    public void setSurface(Surface surface) {
    }
}
