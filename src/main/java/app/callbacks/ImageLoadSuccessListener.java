package app.callbacks;

import app.tv.ui.MovieAdapter2;
import app.tv.ui.MovieViewHolder;
import adapters.PlayerAdapter;
import app.tv.ui.PlayerViewHolder;
import app.tv.ui.ThumbViewHolder;

import android.net.Uri;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.adapter.MovieAdapter;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.p_2;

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
                p_2 snapshot = (p_2) result;
                int initialIndex = MovieDetailsActivity.INITIAL_INDEX;
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) host;
                AppUtils.dismissProgress();
                movieDetailsActivity.posterImage.setImageURI((Uri) payload);
                AppUtils.showMessage(movieDetailsActivity, R.drawable.ripple_background, R.drawable.success, "Update Successful", "", 3000L);
                movieDetailsActivity.bindMovieDetails();
                break;

            case 1:
                Uri uri = (Uri) result;
                MovieAdapter2 movieAdapter2 = (MovieAdapter2) host;
                if (!movieAdapter2.detailsActivity.isFinishing() && !movieAdapter2.detailsActivity.isDestroyed()) {
                    MovieViewHolder movieViewHolder = (MovieViewHolder) payload;
                    ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.e(movieAdapter2.context).m(uri).e(R.drawable.new_thumbnail)).y(movieViewHolder.posterView);
                }
                break;

            case 2:
                Uri thumbUri = (Uri) result;
                MovieAdapter movieAdapter = (MovieAdapter) host;
                if (!movieAdapter.movieActivity.isFinishing() && !movieAdapter.movieActivity.isDestroyed()) {
                    ThumbViewHolder thumbViewHolder = (ThumbViewHolder) payload;
                    ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.e(movieAdapter.context).m(thumbUri).e(R.drawable.new_thumbnail)).y(thumbViewHolder.thumbView);
                }
                break;

            default:
                Uri playerUri = (Uri) result;
                PlayerAdapter playerAdapter = (PlayerAdapter) host;
                if (!playerAdapter.activity.isDestroyed() && !playerAdapter.activity.isFinishing() && playerUri != null) {
                    PlayerViewHolder playerViewHolder = (PlayerViewHolder) payload;
                    ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.e(playerAdapter.context).m(playerUri).e(R.drawable.new_thumbnail)).y(playerViewHolder.posterView);
                }

        }
    }
}
