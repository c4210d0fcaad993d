/*
 * Completion callback for a Google Play services Task. It first dismisses the progress dialog. On
 * success it also closes the bottom sheet, rebinds the movie details and shows a timed success
 * dialog; on failure it leaves the sheet open and shows a timed failure dialog instead.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class UpdateCompleteListener implements OnCompleteListener {
    public final int mode;
    public final MovieDetailsActivity activity;
    public final ProgressDialog dialog;
    public final BottomSheetDialog sheetDialog;

    public UpdateCompleteListener(MovieDetailsActivity activity, ProgressDialog dialog, BottomSheetDialog sheetDialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.sheetDialog = sheetDialog;
    }

    @Override
    public final void onComplete(Task task) {
        // Dismissed before the outcome check, so the progress dialog closes on both the success
        // and the failure path.
        dialog.dismiss();
        if (task.isSuccessful()) {
            sheetDialog.dismiss();
            activity.bindMovieDetails();
            AppUtils.showTimedDialog(activity, R.drawable.timed_dialog_background, R.drawable.ic_success, "Update Successful", "", 3000);
        } else {
            AppUtils.showTimedDialog(activity, R.drawable.timed_dialog_background, 2131230926, "Update failed", "", 3000);
        }
    }
}
