package app.callbacks;

import android.app.ProgressDialog;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UploadSuccessListener implements OnSuccessListener {

    public final com.galsara.live.tv.activity.MovieActivity activity;
    public final String fileId;
    public final com.galsara.live.tv.model.MovieModel movie;
    public final ProgressDialog dialog;

    public UploadSuccessListener(final com.galsara.live.tv.activity.MovieActivity activity,final  String fileId,final  com.galsara.live.tv.model.MovieModel movie,final  ProgressDialog dialog) {

        this.activity = activity;
        this.fileId = fileId;
        this.movie = movie;
        this.dialog = dialog;


    }

    @Override
    public final void onSuccess(java.lang.Object result) {

        int i = com.galsara.live.tv.activity.MovieActivity.defaultFlag;
        com.galsara.live.tv.activity.MovieActivity movieActivity = this.activity;

        // Thumbnail is stored; now write the metadata document
        com.google.android.gms.tasks.Task itemFutureTask = com.galsara.live.tv.utility.AppUtils.getContentInfoDocument(this.fileId).set(this.movie);

        TaskSuccessHandler metadataSuccessListener = new TaskSuccessHandler(movieActivity, this.dialog, this.fileId, 0);
        UploadFailureListener2 uploadFailureListener = new UploadFailureListener2(movieActivity, this.dialog, 1);
        itemFutureTask.addOnSuccessListener(metadataSuccessListener).addOnFailureListener(uploadFailureListener);

    }
}
