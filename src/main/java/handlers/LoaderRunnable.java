/*
 * Runs in two steps. Kind 0 can be run from any thread and reposts a kind 1 copy to the activity's
 * UI thread; kind 1 then does the dialog and permission work there.
 */
package handlers;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galsara.live.tv.status.activity.WhatsappActivity;
import com.galsara.live.tv.utility.AppUtils;

// Status saver start: ends the loading dialog, then shows the tabs or asks for the storage/media permission (code 10)
public final class LoaderRunnable implements Runnable {
    public final WhatsappActivity activity;
    public final int kind;

    public LoaderRunnable(WhatsappActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.runOnUiThread(new LoaderRunnable(activity, 1));
            return;
        }
        AppUtils.dismissLoadingDialog();
        // Below Android 13 (TIRAMISU) the storage list is used, and from 13 on the media list.
        // Only the first entry decides whether it is granted, though the whole list is requested.
        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? activity.storagePermissions : activity.mediaPermissions;
        if (ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            activity.setupViewPager();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 10);
        }
    }
}
