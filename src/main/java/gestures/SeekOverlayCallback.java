/*
 * Ties the player screen's double-tap seek overlay to its animation. The overlay becomes visible
 * when the animation starts and is set to GONE, taking no layout space, when it ends.
 */
package gestures;

import android.view.View;

import com.galsara.live.tv.dtpv.YouTubeOverlay;
import com.galsara.live.tv.player.PlayerActivity;

// Shows the double-tap seek overlay while its animation runs
public final class SeekOverlayCallback implements YouTubeOverlay.PerformListener {
    public final PlayerActivity activity;
    public final int kind;

    public SeekOverlayCallback(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart() {
        activity.youTubeOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd() {
        activity.youTubeOverlay.setVisibility(View.GONE);
    }
}
