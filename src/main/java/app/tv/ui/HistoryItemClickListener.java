/*
 * Handles taps on a history row. Mode 0 plays the entry's title and URL. Any other mode deletes
 * the entry from the three parallel history lists on the HistoryActivity, saves them through the
 * activity's preferences editor and refreshes the list.
 */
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

                String title = (String) activity.historyTitles.get(this.position);
                String url = (String) activity.historyUrls.get(this.position);

                // A start position of 0 and a null phone number are passed, so history playback
                // always begins at the start.
                AppUtils.startMoviePlayer(
                adapter.context,
                title,
                url,
                0L,
                null
                );
                break;
            default:
                // All three lists are cut at the same index so titles, times and URLs stay
                // aligned; the index is the position captured when the row was bound.
                ChannelHistoryAdapter historyAdapter = this.adapter;
                ((HistoryActivity) historyAdapter.host).historyTitles.remove(this.position);
                ((HistoryActivity) historyAdapter.host).historyTimes.remove(this.position);
                ((HistoryActivity) historyAdapter.host).historyUrls.remove(this.position);
                historyAdapter.notifyItemRemoved(this.position);
                AppUtils.saveHistory(((HistoryActivity) historyAdapter.host).historyTitles, ((HistoryActivity) historyAdapter.host).historyTimes, ((HistoryActivity) historyAdapter.host).historyUrls, ((HistoryActivity) historyAdapter.host).prefsEditor);
                // The full refresh after the removal rebinds every row, so the remaining rows get
                // listeners carrying their new positions.
                historyAdapter.notifyDataSetChanged();
                return;
        }
    }
}
