/*
 * Opens the details activity's item options for the long-pressed episode row.
 */
package app.tv.ui;

import android.view.View;

public final class MovieLongClickListener implements View.OnLongClickListener {
    public final EpisodeAdapter adapter;
    public final int position;

    public MovieLongClickListener(EpisodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.detailsActivity.showItemOptions(view, this.position);
        // Returning false leaves the long press unconsumed, so the view may still deliver a click
        // when the finger lifts.
        return false;
    }
}
