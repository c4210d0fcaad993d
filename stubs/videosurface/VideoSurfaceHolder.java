// Plain stand-in for merged library internals (media3).
package videosurface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSurfaceHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<engine.RendererHolder> listeners = new CopyOnWriteArrayList<>();
}
