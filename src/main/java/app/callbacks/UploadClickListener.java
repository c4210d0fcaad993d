/*
 * Validates the new-episode form and starts the upload chain: thumbnail first, then the metadata
 * record, then the video. Each check returns on the first problem. Once all pass, a fresh random
 * content id is made, and one entry is appended to every parallel list in the activity's movie
 * model, so the new episode sits last in each. The thumbnail upload then hands off to
 * UploadStageSuccessListener stage 0 on success, or EpisodeUploadFailureListener stage 0 on
 * failure. Both share one progress dialog.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;

import java.util.UUID;

public final class UploadClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final EditText titleField;
    public final EditText durationField;
    public final EditText descField;
    public final Spinner paidSpinner;
    public final EditText priceField;
    public final Spinner topicSpinner;
    public final Spinner categorySpinner;


    public UploadClickListener(MovieDetailsActivity activity, EditText titleField, EditText durationField, EditText descField, Spinner paidSpinner, EditText priceField, Spinner topicSpinner, Spinner categorySpinner) {
        this.activity = activity;
        this.titleField = titleField;
        this.durationField = durationField;
        this.descField = descField;
        this.paidSpinner = paidSpinner;
        this.priceField = priceField;
        this.topicSpinner = topicSpinner;
        this.categorySpinner = categorySpinner;
    }

    @Override
    public final void onClick(View view) {
        // Keeps the screen on across the long upload chain; EpisodeUploadFailureListener clears
        // the flag when a step fails.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessage("Uploading Metadata...");
        if (titleField.getText().length() < 2) {
            titleField.setError("minimum 2 letters");
            return;
        }
        if (durationField.getText().length() < 10) {
            durationField.setError("minimum 10 letters");
            return;
        }
        if (descField.getText().length() < 20) {
            descField.setError("minimum 20 letters");
            return;
        }
        // A missing video is flagged by recolouring the file label instead of setting a field
        // error.
        if (activity.episodeVideoUri == null) {
            TextView textView = activity.videoFileText;
            textView.setTextColor(activity.getColor(R.color.shimmerColor));
            return;
        }
        if (activity.episodeThumbnailUri == null) {
            Toast.makeText(activity, "Select Thumbnail", Toast.LENGTH_SHORT).show();
            return;
        }
        String costString;
        int selectedPosition = paidSpinner.getSelectedItemPosition();
        // Same price rule as the edit form: positions 0 and 1 store "<plan>/0", and a higher
        // position requires a non-empty price.
        if (selectedPosition > 1) {
            if (priceField.getText().toString().isEmpty()) {
                priceField.setError("Can't be empty");
                return;
            }
            costString = paidSpinner.getSelectedItem().toString() + "/" + priceField.getText().toString();
        } else {
            costString = paidSpinner.getSelectedItem().toString() + "/0";
        }
        String contentId = UUID.randomUUID().toString();
        String selectedBadge = "";
        // The first badge means no badge and is stored as empty. This comparison uses matches,
        // which reads badges[0] as a regular expression.
        if (!topicSpinner.getSelectedItem().toString().matches(AppUtils.badges[0])) {
            selectedBadge = topicSpinner.getSelectedItem().toString();
        }
        // Every one of the eleven lists gets exactly one entry, keeping all indexes aligned. Views
        // and revenue start at "0", and the link starts empty because the video is uploaded as a
        // file.
        activity.movieModel.getMovieTitle().add(titleField.getText().toString());
        activity.movieModel.getTopicTag().add(selectedBadge);
        activity.movieModel.getCategory().add(categorySpinner.getSelectedItem().toString());
        activity.movieModel.getDateDuration().add(durationField.getText().toString());
        activity.movieModel.getShortDesc().add(descField.getText().toString());
        // The new id names this episode's thumbnail and video files, while the record itself stays
        // under episode 0's id.
        activity.movieModel.getContentId().add(contentId);
        activity.movieModel.getUploaderPhone().add(activity.userPhone);
        activity.movieModel.getMovieUrl().add("");
        activity.movieModel.getViews().add("0");
        activity.movieModel.getRevenue().add("0");
        activity.movieModel.getFreePaid().add(costString);
        dialog.show();
        // The model already holds the new episode at this point, so the stage 0 save in
        // UploadStageSuccessListener writes it with the episode included.
        com.google.firebase.storage.UploadTask uploadTask = AppUtils.getContentPicReference(contentId).putFile(activity.episodeThumbnailUri);
        UploadStageSuccessListener uploadStageSuccessListener = new UploadStageSuccessListener(activity, dialog, contentId, titleField, durationField, descField, priceField, categorySpinner, topicSpinner, paidSpinner, 0);
        // Registered straight on the upload task's success listener manager, with no activity or
        // executor given.
        uploadTask.successManager.addListener(null, null, uploadStageSuccessListener);
        uploadTask.addOnFailureListener(new EpisodeUploadFailureListener(0, dialog, activity));
    }
}
