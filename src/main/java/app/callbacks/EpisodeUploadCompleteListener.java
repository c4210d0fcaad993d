/*
 * Finishes an episode upload once its Firebase task completes. The listener holds the detail
 * screen, its progress dialog and every form input, so it can close the progress state and, on
 * success, reset the form. Both outcomes end with a timed dialog from AppUtils.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EpisodeUploadCompleteListener implements OnCompleteListener {
    public final MovieDetailsActivity activity;
    public final ProgressDialog progressDialog;
    public final EditText titleInput;
    public final EditText durationInput;
    public final EditText descInput;
    public final EditText priceInput;
    public final Spinner genreSpinner;
    public final Spinner badgeSpinner;
    public final Spinner planSpinner;

    public EpisodeUploadCompleteListener(MovieDetailsActivity activity, ProgressDialog progressDialog, EditText titleInput, EditText durationInput, EditText descInput, EditText priceInput, Spinner genreSpinner, Spinner badgeSpinner, Spinner planSpinner) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.titleInput = titleInput;
        this.durationInput = durationInput;
        this.descInput = descInput;
        this.priceInput = priceInput;
        this.genreSpinner = genreSpinner;
        this.badgeSpinner = badgeSpinner;
        this.planSpinner = planSpinner;
    }

    @Override
    public final void onComplete(Task task) {
        MovieDetailsActivity activity = this.activity;
        // The progress dialog and the keep-screen-on flag are released before the result is
        // checked, so a failed task does not leave the screen pinned on or blocked.
        progressDialog.dismiss();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (task.isSuccessful()) {
            // On success the form is emptied so that a second episode can be entered at once: each
            // text field is blanked and each spinner goes back to its first entry (index 0).
            titleInput.setText("");
            durationInput.setText("");
            descInput.setText("");
            priceInput.setText("");
            genreSpinner.setSelection(0);
            badgeSpinner.setSelection(0);
            planSpinner.setSelection(0);

            // The movie info section is hidden before the success dialog appears.
            activity.hideMovieInfo();
            AppUtils.showTimedDialog(activity, 2131230862, 2131231332, "Upload Successful", "", 3000L);
        } else {
            // On failure the form is left as it was, so the user can retry without typing again.
            // The message is the task exception's text, or the generic sentence when the task has
            // no exception.
            AppUtils.showTimedDialog(
                activity,
                2131230862,
                2131230926,
                "Upload Failed",
                task.getException() != null ? task.getException().getMessage() : "Something went wrong! Please try Again",
                3000L
            );
        }
    }
}
