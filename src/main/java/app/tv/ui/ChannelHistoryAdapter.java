/*
 * One adapter serves two lists chosen by the constructor's mode. Mode 0 shows twelve channels from
 * a channel model held in host; any other mode shows watch history kept in parallel title, time
 * and URL lists on a HistoryActivity held in host. The caller must set context and host before
 * RecyclerView asks for items, and their types must fit the mode or the casts throw
 * ClassCastException. Row taps go to listener objects that call back into this adapter, and
 * openPlayer hands the channel model and an index to a player activity.
 */
package app.tv.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.animation.ChannelItemClickListener;

import com.galsara.live.tv.activity.HistoryActivity;
import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.model.ChannelModelClass;
import com.galsara.live.tv.utility.AppUtils;

public final class ChannelHistoryAdapter extends RecyclerView.Adapter {
    /**
     * In mode 0 this must be a HomeActivity and otherwise a HistoryActivity, since creating and
     * binding rows cast it to that type.
     */
    public AppCompatActivity context;
    /**
     * A ChannelModelClass in mode 0 and a HistoryActivity in every other mode.
     */
    public Object host;
    public final int mode;

    public ChannelHistoryAdapter(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // Fixed at twelve, so AppUtils.channelLogoResIds and the model's quality list need
                // at least twelve entries.
                return 12;
            default:
                // History rows are counted from the URL list, so the title and time lists must be
                // at least as long because binding indexes them by the same position.
                return ((HistoryActivity) this.host).historyUrls.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
                channelViewHolder.logoView.setImageResource(AppUtils.channelLogoResIds[position]);
                channelViewHolder.qualityView.setText((CharSequence) ((ChannelModelClass) host).getQualityList().get(position));
                // The label "SD" gets one text colour and any other quality label gets the other.
                if (((String) ((ChannelModelClass) host).getQualityList().get(position)).equals("SD")) {
                    channelViewHolder.qualityView.setTextColor(((HomeActivity) context).getResources().getColor(2131099681));
                } else {
                    channelViewHolder.qualityView.setTextColor(((HomeActivity) context).getResources().getColor(2131100484));
                }
                channelViewHolder.itemView.setOnClickListener(new ChannelItemClickListener(this, position, 1));
                break;
            default:
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                historyViewHolder.titleView.setText((CharSequence) ((HistoryActivity) this.host).historyTitles.get(position));
                historyViewHolder.dateView.setText((CharSequence) ((HistoryActivity) this.host).historyTimes.get(position));

                // Tapping the row plays the entry (listener mode 0), while tapping the thumbnail
                // deletes it (listener mode 1).
                historyViewHolder.itemView.setOnClickListener(new HistoryItemClickListener(this, position, 0));
                historyViewHolder.thumbView.setOnClickListener(new HistoryItemClickListener(this, position, 1));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                // Rows are inflated without a parent, so the row's root layout params are not
                // resolved against the RecyclerView.
                View channelView = LayoutInflater.from((HomeActivity) this.context).inflate(2131558499, (ViewGroup) null, false);
                ChannelViewHolder channelViewHolder = new ChannelViewHolder(channelView);
                channelViewHolder.logoView = (ImageView) channelView.findViewById(2131362419);
                channelViewHolder.qualityView = (TextView) channelView.findViewById(2131362513);
                return channelViewHolder;
            default:
                View historyView = LayoutInflater.from((HistoryActivity) this.context).inflate(2131558496, (ViewGroup) null, false);
                HistoryViewHolder historyViewHolder = new HistoryViewHolder(historyView);
                historyViewHolder.titleView = (TextView) historyView.findViewById(2131362716);
                historyViewHolder.dateView = (TextView) historyView.findViewById(2131362053);
                historyViewHolder.thumbView = (ImageView) historyView.findViewById(2131362062);
                return historyViewHolder;
        }
    }

    /**
     * Adds the channel model and the given index as extras and starts the activity from the
     * HomeActivity context. MenuClickListener passes either the raw position or the position plus
     * twelve.
     */
    public void openPlayer(int position, Intent intent) {
        intent.putExtra("modelClass", (ChannelModelClass) host);
        intent.putExtra("position", position);
        ((HomeActivity) context).startActivity(intent);
    }
}
