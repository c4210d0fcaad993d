package app.callbacks;

import app.tv.ui.MovieAdapter2;
import app.tv.ui.MovieViewHolder;
import ui.WatchedHistoryAdapter;
import app.tv.ui.PlayerViewHolder;
import app.tv.ui.ThumbViewHolder;

import android.net.Uri;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.adapter.MovieAdapter;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask.TaskSnapshot;

public final class ImageLoadSuccessListener implements OnSuccessListener {

    public final int mode;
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
                movieDetailsActivity.posterImage.setImageURI((Uri) payload);
                AppUtils.showTimedDialog(movieDetailsActivity, R.drawable.ripple_background, R.drawable.success, "Update Successful", "", 3000L);
                movieDetailsActivity.bindMovieDetails();
                break;

            case 1:
                Uri uri = (Uri) result;
                MovieAdapter2 movieAdapter2 = (MovieAdapter2) host;
                if (!movieAdapter2.detailsActivity.isFinishing() && !movieAdapter2.detailsActivity.isDestroyed()) {
                    MovieViewHolder movieViewHolder = (MovieViewHolder) payload;
                    com.bumptech.glide.Glide.with(movieAdapter2.context).load(uri).error(R.drawable.new_thumbnail).into(movieViewHolder.posterView);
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
                if (!playerAdapter.activity.isDestroyed() && !playerAdapter.activity.isFinishing() && playerUri != null) {
                    PlayerViewHolder playerViewHolder = (PlayerViewHolder) payload;
                    com.bumptech.glide.Glide.with(playerAdapter.context).load(playerUri).error(R.drawable.new_thumbnail).into(playerViewHolder.posterView);
                }

        }
    }
}
