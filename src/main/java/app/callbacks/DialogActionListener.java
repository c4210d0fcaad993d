/*
 * Dispatches a dialog button press to one of three jobs chosen by the action number: retrying a
 * profile save, picking a live channel from a list, or turning a playback error into a second
 * dialog. The target and payload are untyped and cast per action, so each caller must pair the
 * action with the matching object types or the cast throws.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

import androidx.media3.common.PlaybackException;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.galsara.live.tv.activity.ProfileActivity;
import com.galsara.live.tv.player.LiveTVActivity;

import java.util.ArrayList;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * 0 retries a save, 1 selects a channel using the pressed item index, and any other value
     * builds the error dialog.
     */
    public final int action;
    public final Object target;
    public final Object payload;

    public DialogActionListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            case 0: {
                int initialIndex = ProfileActivity.INITIAL_INDEX;
                ((ProfileActivity) target).saveProfile((View) payload);
                return;
            }
            case 1:
                LiveTVActivity.selectChannel((LiveTVActivity) target, (ArrayList) payload, which);
                return;
            default: {
                MaterialAlertDialogBuilder builder = ((MaterialAlertDialogBuilder) target).setTitle("Error Details");
                String localizedMessage = ((PlaybackException) payload).getLocalizedMessage();
                builder.setMessage(localizedMessage);
                builder.setPositiveButton("Close", new DialogDismissListener(15));
                builder.show();
                return;
            }
        }
    }
}
