/*
 * Dialog button listener that reaches the PlayerActivity through the given PlaybackListener's
 * activity field, which must hold a PlayerActivity, and then prepares and starts its player for
 * any button.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.galsara.live.tv.player.PlayerActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final PlaybackListener listener;
    public final int kind;

    public DialogClickListener(PlaybackListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    // Retry the playback that failed
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlayerActivity playerActivity = (PlayerActivity) listener.activity;
        // prepare runs before play so the player reloads its media after entering an error state.
        playerActivity.player.prepare();
        playerActivity.player.play();
    }
}
