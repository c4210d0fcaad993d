// Plain stand-in for merged library internals (media3).
package video;

public class VideoSink {
    public Object handler;
}
