package app.tv.ui;

import android.view.View;

import com.galsara.live.tv.activity.HistoryActivity;
import com.galsara.live.tv.utility.AppUtils;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ChannelHistoryAdapter adapter;
    public final int position;

    public HistoryItemClickListener(ChannelHistoryAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChannelHistoryAdapter adapter = this.adapter;
                HistoryActivity activity = (HistoryActivity) adapter.host;

                String content = (String) activity.historyItems.get(this.position);
                String uri = (String) activity.savedItems.get(this.position);

                AppUtils.startMoviePlayer(
                (HistoryActivity) adapter.context,
                content,
                uri,
                0L,
                null
                );
                break;
            default:
                ChannelHistoryAdapter adapter1 = (ChannelHistoryAdapter) this.adapter;
                ((HistoryActivity) adapter1.host).historyItems.remove(this.position);
                ((HistoryActivity) adapter1.host).channelItems.remove(this.position);
                ((HistoryActivity) adapter1.host).savedItems.remove(this.position);
                adapter1.notifyItemRemoved(this.position);
                AppUtils.saveHistory(((HistoryActivity) adapter1.host).historyItems, ((HistoryActivity) adapter1.host).channelItems, ((HistoryActivity) adapter1.host).savedItems, ((HistoryActivity) adapter1.host).prefsEditor);
                adapter1.notifyDataSetChanged();
                return;
        }
    }
}
