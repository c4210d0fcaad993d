// Stand-in for the vkay94 DoubleTapPlayerView library's YouTubeOverlay (not served): seeks the player 10 s back or forward.
package com.galsara.live.tv.dtpv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class YouTubeOverlay extends FrameLayout {
    public PerformListener callback;
    public Player player;

    public YouTubeOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void seek(float x, int width) {
        if (player == null || (x > width * 0.35f && x < width * 0.65f)) return;
        // Fixed 10 s step with no upper clamp; the library's step is set by seekSeconds.
        player.seekTo(Math.max(0, player.getCurrentPosition() + (x < width * 0.35f ? -10000 : 10000)));
        if (callback != null) {
            callback.onAnimationStart();
            postDelayed(callback::onAnimationEnd, 650);
        }
    }

    public interface PerformListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
