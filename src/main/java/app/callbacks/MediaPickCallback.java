/*
 * Receives picker results for the upload form on the movie list screen. Mode 0 stores a picked
 * thumbnail and previews it. Any other mode stores a picked video and shows its file name. A null
 * result, which the picker returns when nothing is chosen, leaves the earlier selection and views
 * unchanged.
 */
package app.callbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.utility.AppUtils;

public final class MediaPickCallback implements ActivityResultCallback {

    public final int mode;
    public final MovieActivity activity;

    public MediaPickCallback(MovieActivity activity,int mode) {
        this.mode=mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {

        switch (mode){
            case 0:
                Uri uri = (Uri) result;
                if (uri != null) {
                    // The stored Uri is what the upload reads later, so it is set together with
                    // the preview.
                    activity.pendingThumbnailUri = uri;
                    activity.thumbnailImage.setImageURI(uri);
                } else {
                    int flag=MovieActivity.defaultFlag;
                }
                break;

            default:
                Uri videoUri = (Uri) result;
                MovieActivity movieActivity = activity;
                if (videoUri != null) {
                    movieActivity.pendingVideoFileUri = videoUri;
                    // If no display name can be resolved, the label falls back to the Uri's path.
                    String fileName = AppUtils.getFileName(movieActivity, videoUri);
                    if (fileName != null) {
                        movieActivity.videoFileText.setText(fileName);
                    } else {
                        movieActivity.videoFileText.setText(videoUri.getPath());
                    }
                    // White text marks that a video has been chosen.
                    movieActivity.videoFileText.setTextColor(movieActivity.getColor(R.color.white));
                } else {
                    int defaultFlag=MovieActivity.defaultFlag;
                }
        }
    }
}
