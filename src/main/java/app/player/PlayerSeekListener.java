/*
 * Scrub handler for the player's time bar. Playback pauses when scrubbing starts, and each move
 * seeks to the scrubbed position and updates a direction icon and a time label. Playback resumes
 * when scrubbing stops, whether cancelled or not, and the indicator layout is hidden again.
 */
package app.player;

import android.view.View;

import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.ui.TimeBar;

import com.galsara.live.tv.R;
import com.galsara.live.tv.player.PlaybackUtils;
import com.galsara.live.tv.player.PlayerActivity;

public final class PlayerSeekListener implements TimeBar.OnScrubListener
{
    public final PlayerActivity activity;

    public PlayerSeekListener(PlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScrubStart (TimeBar timeBar, long position) {
        activity.player.pause();
    }

    @Override
    public final void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        activity.player.play();

        activity.volumeIconLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long position) {
        // A position past the current one snaps to the next sync point with a forward icon. Any
        // other position, including an equal one, snaps to the previous sync point.
        if (position > activity.player.getCurrentPosition()) {
            activity.player.setSeekParameters(SeekParameters.NEXT_SYNC);
            activity.seekIcon.setImageResource(R.drawable.ic_fast_forward);
        } else {
            activity.player.setSeekParameters(SeekParameters.PREVIOUS_SYNC);
            activity.seekIcon.setImageResource(R.drawable.ic_fast_rewind);
        }

        activity.volumeIconLayout.setVisibility(View.VISIBLE);
        activity.player.seekTo(position);
        activity.seekPositionText.setText(" [" + PlaybackUtils.formatPosition(position) + "] ");
    }
}
