/*
 * Routes clicks on the live TV screen's buttons by mode. The quality button builds its dialog from
 * the tracks the player holds at the moment of the click, and the chosen index goes to a separate
 * listener together with the same label list.
 */
package handlers;

import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.Tracks;

import app.callbacks.DialogActionListener;
import app.callbacks.DialogDismissListener;

import com.galsara.live.tv.player.LiveTVActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

// LiveTV buttons: 0 picture-in-picture, 1 fullscreen, 2 quality pick, 3 forward to the live edge
public final class ClickListener implements View.OnClickListener {
    public final LiveTVActivity activity;
    public final int mode;

    public ClickListener(LiveTVActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.enterPictureInPicture(true);
                return;
            case 1:
                activity.toggleFullscreen();
                return;
            case 2: {
                // Makes one label per track in every video group. For example, tracks of height
                // 720 and 1080 give "720p" and "1080p". Equal heights from different groups are
                // kept twice, and with no video tracks the dialog lists nothing.
                ArrayList<String> qualities = new ArrayList<>();
                for (Tracks.Group group : activity.player.getCurrentTracks().getGroups()) {
                    if (group.getType() == C.TRACK_TYPE_VIDEO) {
                        for (int i = 0; i < group.length; i++) {
                            qualities.add(group.getTrackFormat(i).height + "p");
                        }
                    }
                }
                // The label list itself goes to the item listener, so a tapped index lines up with
                // the label shown at that position.
                new MaterialAlertDialogBuilder(activity).setTitle("Select Video Quality")
                        .setItems(qualities.toArray(new CharSequence[0]), new DialogActionListener(1, activity, qualities))
                        .setNegativeButton("Cancel", new DialogDismissListener(13)).show();
                return;
            }
            // Every mode other than 0, 1 and 2 ends up here.
            default:
                activity.player.seekToDefaultPosition();
        }
    }
}
