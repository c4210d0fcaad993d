// Plain stand-in for merged library internals (media3 HLS).
package loader;

import java.util.HashMap;

public class PlaylistSource {
    public PlaylistSource tracker;
    public final HashMap bundles = new HashMap();
}
