/*
 * IOException for a data request whose constructor takes the request spec, URI, response headers
 * and bytes loaded but keeps only the cause.
 */
package app.dispatch;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class HttpDataException extends IOException {
    public HttpDataException(
            androidx.media3.datasource.DataSpec dataSpec,
            Uri uri,
            Map<String, List<String>> responseHeaders,
            long bytesLoaded,
            Exception cause) {
        super(cause);
    }
}
