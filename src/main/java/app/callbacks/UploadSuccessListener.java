/*
 * Runs the second stage of a movie upload after the thumbnail reaches storage: it writes the
 * prepared model to the content document named by the same id. It then attaches TaskSuccessHandler
 * in mode 0 for success and MovieUploadFailureListener in mode 1 for failure, and both share the
 * progress dialog opened at submit.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UploadSuccessListener implements OnSuccessListener {

    public final com.galsara.live.tv.activity.MovieActivity activity;
    public final String contentId;
    public final com.galsara.live.tv.model.MovieModel movie;
    public final ProgressDialog dialog;

    public UploadSuccessListener(final com.galsara.live.tv.activity.MovieActivity activity,final  String contentId,final  com.galsara.live.tv.model.MovieModel movie,final  ProgressDialog dialog) {

        this.activity = activity;
        this.contentId = contentId;
        this.movie = movie;
        this.dialog = dialog;


    }

    @Override
    public final void onSuccess(java.lang.Object result) {

        com.galsara.live.tv.activity.MovieActivity movieActivity = this.activity;

        // Thumbnail is stored; now write the metadata document
        com.google.android.gms.tasks.Task metadataTask = com.galsara.live.tv.utility.AppUtils.getContentInfoDocument(this.contentId).set(this.movie);

        TaskSuccessHandler metadataSuccessListener = new TaskSuccessHandler(movieActivity, this.dialog, this.contentId, 0);
        MovieUploadFailureListener uploadFailureListener = new MovieUploadFailureListener(movieActivity, this.dialog, 1);
        metadataTask.addOnSuccessListener(metadataSuccessListener).addOnFailureListener(uploadFailureListener);

    }
}
