/*
 * Dialog button listener that empties the history activity's title, time and URL lists, passes
 * them to AppUtils.saveHistory with the activity's preferences editor, and then tells the adapter
 * to redraw.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.galsara.live.tv.activity.HistoryActivity;
import com.galsara.live.tv.utility.AppUtils;

public final class HistoryDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HistoryActivity activity;

    public HistoryDialogListener(HistoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HistoryActivity activity = this.activity;
        activity.historyTitles.clear();
        activity.historyTimes.clear();
        activity.historyUrls.clear();
        // The lists are already empty here, so whatever saveHistory writes reflects the cleared
        // history rather than the old entries.
        AppUtils.saveHistory(activity.historyTitles, activity.historyTimes, activity.historyUrls, activity.prefsEditor);
        activity.adapter.notifyDataSetChanged();
    }
}
