// Plain stand-in for merged library internals (media3).
package video;

public class VideoEventDispatcher {
    public engine.RendererHolder listener;
}
