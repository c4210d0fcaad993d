/*
 * Applies the language picked in a track dialog. The tapped row's index looks up both the language
 * code in ids and the label in names, so the two lists must be parallel and at least as long as
 * the dialog's items.
 */
package playercontrols;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.media3.common.C;

import com.galsara.live.tv.player.PlayerActivity;

import java.util.ArrayList;

// Subtitle (mode 0) or audio (mode 1) language picked in the track dialogs
public final class TrackPickListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;
    public final ArrayList<String> ids;
    public final ArrayList<String> names;
    public final int mode;

    public TrackPickListener(PlayerActivity activity, ArrayList<String> ids, ArrayList<String> names, int mode) {
        this.activity = activity;
        this.ids = ids;
        this.names = names;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The subtitle branch also re-enables text tracks, undoing an earlier subtitles-off
        // choice. The audio branch only sets the preferred language.
        if (mode == 0) {
            activity.trackSelector.setParameters(activity.trackSelector.getParameters().buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).setPreferredTextLanguage(ids.get(which)));
        } else {
            activity.trackSelector.setParameters(activity.trackSelector.getParameters().buildUpon()
                    .setPreferredAudioLanguage(ids.get(which)));
        }
        // Shows the tapped row's name, for example "English Selected".
        Toast.makeText(activity, names.get(which) + " Selected", Toast.LENGTH_SHORT).show();
    }
}
