/*
 * Handles successful storage tasks for poster and thumbnail images. Mode 0 follows a finished
 * poster upload on the details screen: it closes the loading dialog, shows the local image,
 * reports success and rebinds the details. The other modes receive a download Uri and load it with
 * Glide into a list row's image view. Each first checks that the host adapter's activity is still
 * alive. Both host and payload are cast per mode, so their types must match the mode used at
 * construction.
 */
package app.callbacks;

import app.tv.ui.EpisodeAdapter;
import app.tv.ui.MovieViewHolder;
import ui.WatchedHistoryAdapter;
import app.tv.ui.WatchedViewHolder;
import app.tv.ui.ThumbViewHolder;

import android.net.Uri;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.adapter.MovieAdapter;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask.TaskSnapshot;

public final class ImageLoadSuccessListener implements OnSuccessListener {

    /**
     * Mode 0 is the details poster upload, 1 an EpisodeAdapter row and 2 a MovieAdapter row. Any
     * other value is a WatchedHistoryAdapter row.
     */
    public final int mode;
    /**
     * The host is the activity or adapter. The payload is the local image Uri in mode 0 and the
     * target view holder otherwise.
     */
    public final Object host, payload;

    public ImageLoadSuccessListener(int mode, Object host, Object payload) {
        this.mode=mode;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onSuccess(Object result) {

        switch (mode) {
            case 0:
                TaskSnapshot snapshot = (TaskSnapshot) result;
                int initialIndex = MovieDetailsActivity.INITIAL_INDEX;
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) host;
                AppUtils.dismissLoadingDialog();
                // The poster shows the local file the user picked, not the uploaded copy.
                movieDetailsActivity.posterImage.setImageURI((Uri) payload);
                AppUtils.showTimedDialog(movieDetailsActivity, R.drawable.ripple_background, R.drawable.success, "Update Successful", "", 3000L);
                movieDetailsActivity.bindMovieDetails();
                break;

            case 1:
                Uri uri = (Uri) result;
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) host;
                // The callback can arrive after the screen has closed, so the image load is
                // skipped once the adapter's activity is finishing or destroyed.
                if (!episodeAdapter.detailsActivity.isFinishing() && !episodeAdapter.detailsActivity.isDestroyed()) {
                    MovieViewHolder movieViewHolder = (MovieViewHolder) payload;
                    // If the load fails, the placeholder thumbnail drawable is shown.
                    com.bumptech.glide.Glide.with(episodeAdapter.context).load(uri).error(R.drawable.new_thumbnail).into(movieViewHolder.posterView);
                }
                break;

            case 2:
                Uri thumbUri = (Uri) result;
                MovieAdapter movieAdapter = (MovieAdapter) host;
                if (!movieAdapter.movieActivity.isFinishing() && !movieAdapter.movieActivity.isDestroyed()) {
                    ThumbViewHolder thumbViewHolder = (ThumbViewHolder) payload;
                    com.bumptech.glide.Glide.with(movieAdapter.context).load(thumbUri).error(R.drawable.new_thumbnail).into(thumbViewHolder.thumbView);
                }
                break;

            default:
                Uri playerUri = (Uri) result;
                WatchedHistoryAdapter playerAdapter = (WatchedHistoryAdapter) host;
                // Only this branch also skips a null Uri.
                if (!playerAdapter.activity.isDestroyed() && !playerAdapter.activity.isFinishing() && playerUri != null) {
                    WatchedViewHolder watchedViewHolder = (WatchedViewHolder) payload;
                    com.bumptech.glide.Glide.with(playerAdapter.context).load(playerUri).error(R.drawable.new_thumbnail).into(watchedViewHolder.posterView);
                }

        }
    }
}
