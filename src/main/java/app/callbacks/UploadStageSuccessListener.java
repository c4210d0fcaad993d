/*
 * Drives the middle of the episode upload chain, with one instance per step chosen by stage. Stage
 * 0 runs after the thumbnail upload: it saves the whole movie model under episode 0's content id
 * and registers a stage 1 copy of itself. Stage 1, or any non-zero value, runs after that save and
 * uploads the video under the new episode's content id. Progress goes to UploadProgressListener,
 * and EpisodeUploadCompleteListener handles the finish. The form fields are only carried along so
 * that EpisodeUploadCompleteListener receives them.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.Spinner;

import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class UploadStageSuccessListener implements OnSuccessListener {
    public final int stage;
    public final MovieDetailsActivity activity;
    public final ProgressDialog dialog;
    /**
     * Id of the new episode, used to name its video file; the record save uses episode 0's id
     * instead.
     */
    public final String contentId;
    public final EditText titleField;
    public final EditText durationField;
    public final EditText descField;
    public final EditText priceField;
    public final Spinner categorySpinner;
    public final Spinner topicSpinner;
    public final Spinner paidSpinner;

    public UploadStageSuccessListener(MovieDetailsActivity activity, ProgressDialog dialog, String contentId, EditText titleField, EditText durationField, EditText descField, EditText priceField, Spinner categorySpinner, Spinner topicSpinner, Spinner paidSpinner, int stage) {
        this.stage = stage;
        this.activity = activity;
        this.dialog = dialog;
        this.contentId = contentId;
        this.titleField = titleField;
        this.durationField = durationField;
        this.descField = descField;
        this.priceField = priceField;
        this.categorySpinner = categorySpinner;
        this.topicSpinner = topicSpinner;
        this.paidSpinner = paidSpinner;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (stage) {
            case 0: {
                MovieDetailsActivity activity = this.activity;
                ProgressDialog dialog = this.dialog;
                // Runs only after the thumbnail is stored, so the record never lists an episode
                // whose picture upload failed at stage 0.
                Task task = AppUtils.getContentInfoDocument(activity.movieModel.getContentId().get(0)).set(activity.movieModel);
                // Every field is copied unchanged into the next step; only the stage changes, from
                // 0 to 1.
                UploadStageSuccessListener listener = new UploadStageSuccessListener(activity, dialog, this.contentId, this.titleField, this.durationField, this.descField, this.priceField, this.categorySpinner, this.topicSpinner, this.paidSpinner, 1);
                // A failed save reports through stage 1, titled as a metadata failure.
                task.addOnSuccessListener(listener).addOnFailureListener(new EpisodeUploadFailureListener(1, dialog, activity));
                break;
            }
            default: {
                MovieDetailsActivity activity = this.activity;
                ProgressDialog dialog = this.dialog;
                // The same dialog carries on, relabelled for the video step.
                dialog.setMessage("Uploading video...");
                com.google.firebase.storage.UploadTask uploadTask = AppUtils.getContentVideoReference(this.contentId).putFile(activity.episodeVideoUri);
                UploadProgressListener progressListener = new UploadProgressListener(activity, dialog, 1);
                uploadTask.progressManager.addListener(null, null, progressListener);
                EpisodeUploadCompleteListener completeListener = new EpisodeUploadCompleteListener(activity, dialog, this.titleField, this.durationField, this.descField, this.priceField, this.categorySpinner, this.topicSpinner, this.paidSpinner);
                uploadTask.completeListenerManager.addListener(null, null, completeListener);
                // Stage 2 falls into the failure listener's default branch with the general
                // upload-failed title.
                uploadTask.addOnFailureListener(new EpisodeUploadFailureListener(2, dialog, activity));
            }
        }
    }
}
