package app.player;

import android.view.View;

import app.animation.ScrubListener;

import com.galsara.live.tv.R;
import com.galsara.live.tv.player.PlayerActivity;

import playback.SeekMode;

public final class PlayerSeekListener implements ScrubListener
{
    public final PlayerActivity activity;

    public PlayerSeekListener(PlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScrubStart (long position) {
        activity.player.pause();
    }

    @Override
    public final void onScrubStop(long position, boolean canceled) {
        activity.player.play();

        activity.volumeIconLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onScrubMove(long position) {
        if (position > activity.player.getCurrentPosition()) {
            activity.player.setSeekMode(SeekMode.FORWARD);
            activity.seekIcon.setImageResource(R.drawable.ic_fast_forward);
        } else {
            activity.player.setSeekMode(SeekMode.BACKWARD);
            activity.seekIcon.setImageResource(R.drawable.ic_fast_rewind);
        }

        activity.volumeIconLayout.setVisibility(View.VISIBLE);
        activity.player.seekTo(5, position);
        activity.seekPositionText.setText(" [" + com.bumptech.glide.d_2.d(position) + "] ");
    }
}
