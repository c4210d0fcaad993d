// Stand-in for media3-session's session that owns a legacy volume provider (package-private; unreached).
package player;

import android.os.Handler;

public class PlayerSession {
    public Handler handler;
}
