// Stand-in for media3-session's legacy MediaBrowserServiceCompat (its handler and connections are not public; unreached).
package app.session;

import android.os.Handler;

import androidx.collection.ArrayMap;

public class BrowserService {
    public Handler handler;
    public ArrayMap connections;
}
