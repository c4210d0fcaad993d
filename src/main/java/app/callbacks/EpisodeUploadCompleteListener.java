package app.callbacks;

import android.app.ProgressDialog;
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
    public final EditText descriptionInput;
    public final EditText castInput;
    public final EditText linkInput;
    public final Spinner genreSpinner;
    public final Spinner typeSpinner;
    public final Spinner statusSpinner;

    public EpisodeUploadCompleteListener(MovieDetailsActivity activity, ProgressDialog progressDialog, EditText titleInput, EditText descriptionInput, EditText castInput, EditText linkInput, Spinner genreSpinner, Spinner typeSpinner, Spinner statusSpinner) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.castInput = castInput;
        this.linkInput = linkInput;
        this.genreSpinner = genreSpinner;
        this.typeSpinner = typeSpinner;
        this.statusSpinner = statusSpinner;
    }

    @Override
    public final void onComplete(Task task) {
        MovieDetailsActivity activity = this.activity;
        progressDialog.dismiss();
        activity.getWindow().clearFlags(128);
        if (task.isSuccessful()) {
            titleInput.setText("");
            descriptionInput.setText("");
            castInput.setText("");
            linkInput.setText("");
            genreSpinner.setSelection(0);
            typeSpinner.setSelection(0);
            statusSpinner.setSelection(0);

            activity.hideMovieInfo();
            AppUtils.showTimedDialog(activity, 2131230862, 2131231332, "Upload Successful", "", 3000L);
        } else {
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
