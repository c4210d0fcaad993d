/*
 * Takes the result of a content picker on the movie detail screen, with a mode that selects what
 * the picked URI is for. A null URI, meaning nothing was picked, does nothing in any mode.
 */
package app.callbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;

public final class UriPickListener implements ActivityResultCallback {
    public final int mode;
    public final MovieDetailsActivity activity;

    public UriPickListener(MovieDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        MovieDetailsActivity activity = this.activity;
        int pickMode = this.mode;
        Uri uri = (Uri) result;
        switch (pickMode) {
            case 0:
                if (uri != null) {
                    AppUtils.showLoadingDialog(activity);
                    // Mode 0 uploads the picked image straight away to the storage reference built
                    // from the first content id of the current movie. Success is handed to
                    // ImageLoadSuccessListener together with the URI, and failure to
                    // TaskFailureListener.
                    com.google.firebase.storage.UploadTask task = AppUtils.getContentPicReference((String) activity.movieModel.getContentId().get(0)).putFile(uri);
                    ImageLoadSuccessListener imageLoadSuccessListener = new ImageLoadSuccessListener(0, activity, uri);
                    task.successManager.addListener(null, null, imageLoadSuccessListener);
                    task.addOnFailureListener(new TaskFailureListener(activity, 0));
                    break;
                }
                break;
            case 1:
                if (uri != null) {
                    // Mode 1 only keeps the thumbnail URI and shows a preview of it. Nothing is
                    // uploaded here.
                    activity.episodeThumbnailUri = uri;
                    activity.thumbnailImage.setImageURI(uri);
                    break;
                }
                break;
            default:
                if (uri != null) {
                    // Any other mode keeps the picked URI as the episode video. It shows the file
                    // name that AppUtils resolves, or the raw URI path when no name can be found.
                    activity.episodeVideoUri = uri;
                    String fileName = AppUtils.getFileName(activity, uri);
                    if (fileName != null) {
                        activity.videoFileText.setText(fileName);
                        break;
                    } else {
                        activity.videoFileText.setText(uri.getPath());
                        break;
                    }
                }
                break;
        }
    }
}
