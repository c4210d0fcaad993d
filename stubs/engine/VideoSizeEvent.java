// Plain stand-in for merged library internals (media3).
package engine;

public class VideoSizeEvent {
    public VideoSizeEvent(formats.TrackFormat videoSize) {
    }
}
