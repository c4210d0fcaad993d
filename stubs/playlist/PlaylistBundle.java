// Plain stand-in for merged library internals (media3 HLS).
package playlist;

import android.net.Uri;

public class PlaylistBundle {
    public boolean loadPending;

    public void refresh(boolean force) {
    }

    public void loadPlaylist(Uri uri) {
    }
}
