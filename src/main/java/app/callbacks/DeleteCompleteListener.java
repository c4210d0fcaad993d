/*
 * Finishes an episode deletion once the movie record has been deleted or rewritten. It always
 * dismisses the shared progress dialog first, then shows a timed success or failure message on the
 * details screen. The stage picks the follow-up on success. Stage 0 means the whole record was
 * deleted, so the screen is left. Any other stage means the record was saved without one episode,
 * so the details are rebound instead.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DeleteCompleteListener implements OnCompleteListener {
    /**
     * 0 when deleting episode 0 removed the whole record; any other value when the record was
     * rewritten without the episode, as set by DeleteContentSuccessListener.
     */
    public final int stage;
    public final MovieDetailsActivity activity;
    public final ProgressDialog dialog;

    public DeleteCompleteListener(int stage, ProgressDialog dialog, MovieDetailsActivity activity) {
        this.stage = stage;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete(Task task) {
        ProgressDialog dialog = this.dialog;
        switch (stage) {
            case 0: {
                MovieDetailsActivity activity = this.activity;
                dialog.dismiss();
                if (task.isSuccessful()) {
                    AppUtils.showTimedDialog(activity, R.drawable.timed_dialog_background, R.drawable.ic_success, "Delete Successful", "", 2000);
                    // The record no longer exists, so the screen that shows it is left instead of
                    // being rebound.
                    activity.onBackPressed();
                } else {
                    AppUtils.showTimedDialog(activity, R.drawable.timed_dialog_background, 2131230926, "Delete failed","", 3000);
                }
                break;
            }
            default: {
                MovieDetailsActivity activity = this.activity;
                dialog.dismiss();
                if (task.isSuccessful()) {
                    // Rebinds from the model that DeleteContentSuccessListener already cut down,
                    // so the removed episode disappears from the screen.
                    activity.bindMovieDetails();
                    AppUtils.showTimedDialog(activity, R.drawable.timed_dialog_background, R.drawable.ic_success, "Delete Successful", "", 3000);
                } else {
                    AppUtils.showTimedDialog(activity, R.drawable.timed_dialog_background, 2131230926, "Delete failed","", 3000);
                }
            }
        }
    }
}
