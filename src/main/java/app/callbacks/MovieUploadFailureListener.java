/*
 * Reports a failed step of the movie upload. It dismisses the progress dialog, clears the
 * keep-screen-on flag so the screen can sleep again, and shows a timed dialog with the exception's
 * message for 3000 ms. The mode changes only the title: 0 for the thumbnail upload, 1 for the
 * metadata write, and any other value a generic title.
 */
package app.callbacks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.WindowManager;

public final class MovieUploadFailureListener implements com.google.android.gms.tasks.OnFailureListener{
    /**
     * Set to 0 by MovieActionClickListener for the thumbnail upload and to 1 by
     * UploadSuccessListener for the metadata write.
     */
    public final int mode;
    public final com.galsara.live.tv.activity.MovieActivity activity;
    public final ProgressDialog dialog;

    public MovieUploadFailureListener(final com.galsara.live.tv.activity.MovieActivity activity,final ProgressDialog dialog, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(java.lang.Exception e) {
        switch (this.mode) {
            case 0:
                Activity movieActivity = this.activity;
                this.dialog.dismiss();
                movieActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                com.galsara.live.tv.utility.AppUtils.showTimedDialog(movieActivity, 2131230862, 2131230926, "Thumbnail Upload Failed", e.getMessage(), 3000L);
                break;

            case 1:
                Activity movieActivity2 = this.activity;
                this.dialog.dismiss();
                movieActivity2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                com.galsara.live.tv.utility.AppUtils.showTimedDialog(movieActivity2, 2131230862, 2131230926, "Metadata Upload Failed", e.getMessage(), 3000L);
                break;

            default:
                Activity movieActivity3 = this.activity;
                this.dialog.dismiss();
                movieActivity3.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                com.galsara.live.tv.utility.AppUtils.showTimedDialog(movieActivity3, 2131230862, 2131230926, "Upload Failed", e.getMessage(), 3000L);
                break;
        }
    }
}
