/*
 * MediaPlayer completion listener for the status viewer. When a video ends, it resets the
 * activity's play button to the play icon and makes it visible again.
 */
package app.listener;

import android.media.MediaPlayer;
import android.view.View;

import com.galsara.live.tv.R;
import com.galsara.live.tv.status.activity.ViewerActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ViewerActivity activity;

    public PlaybackCompletionListener(ViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.playButton.setImageResource(R.drawable.ic_play);
        activity.playButton.setVisibility(View.VISIBLE);
    }
}
