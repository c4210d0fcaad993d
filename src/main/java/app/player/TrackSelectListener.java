/*
 * Dialog click handler for a track list. The clicked index picks a track in the first group of the
 * player's current tracks, and that track is applied as a selection override. A toast then shows
 * the matching name, the label shows the matching value, and the controller is hidden.
 */
package app.player;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.galsara.live.tv.player.PlayerActivity;

import java.util.ArrayList;
import java.util.Objects;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class TrackSelectListener implements DialogInterface.OnClickListener
{
    public final PlayerActivity activity;

    /**
     * trackNames and trackValues are read at the clicked index, so both lists must follow the
     * track order of the first group.
     */
    public final ArrayList trackNames;

    public final TextView label;

    public final ArrayList trackValues;

    public TrackSelectListener(PlayerActivity activity, ArrayList trackNames, TextView label, ArrayList trackValues)
    {
        this.activity = activity;
        this.trackNames = trackNames;
        this.label = label;
        this.trackValues = trackValues;
    }

    // Overrides the first track group with the chosen track
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList values = trackValues;
        PlayerActivity activity = this.activity;
        ArrayList trackNames = this.trackNames;
        TextView valueLabel = label;

        // With no current track groups, this get throws before anything is changed.
        Tracks.Group group = activity.player.getCurrentTracks().getGroups().get(0);

        ExoPlayer player = activity.player;
        TrackSelector selector = player.getTrackSelector();
        Objects.requireNonNull(selector);
        // The cast expects the player's selector to be a DefaultTrackSelector. Its parameters are
        // copied into a builder, given the override, rebuilt and set back, which replaces any
        // earlier override for the same group.
        DefaultTrackSelector.Parameters parameters = ((DefaultTrackSelector) selector).getParameters();
        DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
        TrackSelectionOverride selection = new TrackSelectionOverride(group.getMediaTrackGroup(), which);
        builder.addOverride(selection);
        DefaultTrackSelector.Parameters modifiedParameters = builder.build();
        player = activity.player;
        player.getTrackSelector().setParameters(modifiedParameters);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, (String) trackNames.get(which) + " Selected", 0).show();
        CharSequence value = (CharSequence) values.get(which);
        valueLabel.setText(value);

        activity.playerView.hideController();
    }
}
