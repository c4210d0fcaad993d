package app.player;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.galsara.live.tv.player.PlayerActivity;

import java.util.ArrayList;
import java.util.Objects;

import media.TrackGroupInfo;
import media.TrackOverride;

import playback.PlaybackEngine;

import selection.DefaultSelector;
import selection.SelectorParameters;
import selection.SelectorParametersBuilder;
import selection.TrackSelectorBase;

public final class TrackSelectListener implements DialogInterface.OnClickListener
{
    public final PlayerActivity activity;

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
    public final void onClick(DialogInterface Dialog, int which) {
        ArrayList labels = trackValues;
        PlayerActivity activity = this.activity;
        ArrayList trackNames = this.trackNames;
        TextView streamName = label;

        TrackGroupInfo track = (TrackGroupInfo) activity.player.getCurrentTracks().groups.get(0);

        PlaybackEngine player = activity.player;
        player.checkThread();
        TrackSelectorBase selector = player.trackSelector;
        Objects.requireNonNull(selector);
        SelectorParameters parameters = ((DefaultSelector) selector).getParameters();
        SelectorParametersBuilder builder = new SelectorParametersBuilder(parameters);
        TrackOverride selection = new TrackOverride(track.group, which);
        builder.overrides.put(selection.group, selection);
        SelectorParameters modifiedParameters = new SelectorParameters(builder);
        player = activity.player;
        player.checkThread();
        player.trackSelector.setParameters(modifiedParameters);
        Toast.makeText(activity, (String) trackNames.get(which) + " Selected", 0).show();
        CharSequence charSequence = (CharSequence) labels.get(which);
        streamName.setText(charSequence);

        activity.playerView.d();
    }
}
