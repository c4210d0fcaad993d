/*
 * MediaPlayer error listener for the status viewer that hides the progress bar and shows a short
 * toast.
 */
package app.listener;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.galsara.live.tv.status.activity.ViewerActivity;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final ViewerActivity activity;

    public PlaybackErrorListener(ViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Oops..!! Can't play this video", Toast.LENGTH_SHORT).show();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
