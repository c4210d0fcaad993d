/*
 * Handles the subtitle dialog's buttons by mode, and also receives the file chosen when mode 2
 * opens a picker. Mode 0 turns text tracks off in the track selector. Mode 1 pauses playback and
 * opens the style dialog with reset and close buttons. Every other mode registers this object as
 * the result callback and launches a content picker; the returned Uri is then attached to the
 * current item as a SubRip subtitle.
 */
package playercontrols;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;

import app.player.OptionClickListener;

import com.galsara.live.tv.R;
import com.galsara.live.tv.player.PlayerActivity;
import com.google.common.collect.ImmutableList;

// Subtitle dialog buttons: 0 subtitles off, 1 subtitle style settings, 2 open a subtitle file
public final class PlayerOptionListener implements DialogInterface.OnClickListener, ActivityResultCallback<Uri> {
    public final PlayerActivity activity;
    public final int mode;

    public PlayerOptionListener(PlayerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                // Only the text track type is disabled; buildUpon carries the selector's other
                // parameters over unchanged.
                activity.trackSelector.setParameters(activity.trackSelector.getParameters().buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true));
                return;
            case 1: {
                // Playback pauses while the style dialog is open.
                activity.player.pause();
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.subtitle_settings_dialog);
                dialog.findViewById(R.id.resetButton).setOnClickListener(new OptionClickListener(dialog, activity, 1));
                dialog.findViewById(R.id.closeButton).setOnClickListener(new OptionClickListener(dialog, activity, 2));
                dialog.show();
                return;
            }
            default:
                activity.getActivityResultRegistry().register("subtitle_file", new ActivityResultContracts.GetContent(), this)
                        .launch("*/*");
        }
    }

    // The picked subtitle file joins the current item, which resumes where it was
    @Override
    public final void onActivityResult(Uri uri) {
        MediaItem mediaItem = activity.player.getCurrentMediaItem();
        // A cancelled pick gives a null Uri. With no current item there is nothing to attach to.
        // Both cases return without changing playback.
        if (uri == null || mediaItem == null) {
            return;
        }
        // The file is always marked as SubRip, whatever its real format. The default flag lets the
        // track be chosen without a language preference.
        MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(uri)
                .setMimeType(MimeTypes.APPLICATION_SUBRIP).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build();
        // Text tracks are turned back on, since mode 0 may have turned them off.
        activity.trackSelector.setParameters(activity.trackSelector.getParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false));
        // The new subtitle list replaces any earlier one, so only the latest picked file stays
        // attached.
        activity.player.setMediaItem(mediaItem.buildUpon().setSubtitleConfigurations(ImmutableList.of(subtitle)).build(),
                activity.player.getCurrentPosition());
        // Setting a new item needs prepare again before it loads. play resumes playback even if it
        // was paused.
        activity.player.prepare();
        activity.player.play();
    }
}
