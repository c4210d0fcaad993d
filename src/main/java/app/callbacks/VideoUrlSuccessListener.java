/*
 * Stores a freshly obtained video download URL in the details screen's model, saves the model,
 * then starts playback.
 */
package app.callbacks;

import android.net.Uri;

import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnSuccessListener;

public final class VideoUrlSuccessListener implements OnSuccessListener {

    public final MovieDetailsActivity activity;
    public final int index;
    public final long position;

    public VideoUrlSuccessListener(MovieDetailsActivity activity, int index, long position) {
        this.activity = activity;
        this.index = index;
        this.position = position;
    }

    @Override
    public final void onSuccess(Object result) {

        Uri uri = (Uri) result;
        MovieDetailsActivity movieDetailsActivity = activity;
        String url = String.valueOf(uri);
        // This replaces the entry at index, so that index must already exist in the URL list.
        movieDetailsActivity.movieModel.getMovieUrl().set(index, url);
        // The whole model is written with set, replacing the first content id's document. The new
        // URL is therefore saved along with every other model field.
        AppUtils.getContentInfoDocument((String) movieDetailsActivity.movieModel.getContentId().get(0)).set(movieDetailsActivity.movieModel);
        // Playback starts at the given position, after the model has been updated.
        movieDetailsActivity.showAdThenPlay(index, position);
    }
}
