/*
 * Media scanner callback that only logs the scanned path at info level under the tag TAG.
 */
package app.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public ScanCompletedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Scanned " + path);
    }
}
