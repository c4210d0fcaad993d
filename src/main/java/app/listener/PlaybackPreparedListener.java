/*
 * MediaPlayer prepared listener that hides the status viewer's progress bar once the media is
 * ready; it does not start playback itself.
 */
package app.listener;

import android.media.MediaPlayer;
import android.view.View;

import com.galsara.live.tv.status.activity.ViewerActivity;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ViewerActivity activity;

    public PlaybackPreparedListener(ViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
