/*
 * Reports a failed step of the episode upload chain that UploadClickListener starts. Every stage
 * dismisses the progress dialog and clears the keep-screen-on flag that UploadClickListener set.
 * It then shows a timed dialog carrying the exception's message; only the title differs by stage.
 * Stage 0 is the thumbnail upload, stage 1 the metadata save, and any other value the video
 * upload, as wired by UploadClickListener and UploadStageSuccessListener.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.WindowManager;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnFailureListener;

public final class EpisodeUploadFailureListener implements OnFailureListener {
    public final int stage;
    public final MovieDetailsActivity activity;
    public final ProgressDialog dialog;

    public EpisodeUploadFailureListener(int stage, ProgressDialog dialog, MovieDetailsActivity activity) {
        this.stage = stage;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Exception e) {
        ProgressDialog dialog = this.dialog;
        switch (stage) {
            case 0: {
                MovieDetailsActivity activity = this.activity;
                dialog.dismiss();
                // Clearing the flag lets the screen turn off again once the chain has stopped at
                // this step.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                AppUtils.showTimedDialog(activity, R.drawable.timed_dialog_background, 2131230926, "Thumbnail Upload Failed", e.getMessage(), 3000);
                break;
            }
            case 1:{
                MovieDetailsActivity activity = this.activity;
                dialog.dismiss();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                AppUtils.showTimedDialog(activity, R.drawable.timed_dialog_background, 2131230926, "Metadata Upload Failed", e.getMessage(), 3000);
                break;
            }
            default: {
                MovieDetailsActivity activity = this.activity;
                dialog.dismiss();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Reached with stage 2, which UploadStageSuccessListener attaches to the video
                // upload.
                AppUtils.showTimedDialog(activity, R.drawable.timed_dialog_background, 2131230926, "Upload Failed", e.getMessage(), 3000);
            }
        }
    }
}
