/*
 * Holds the poster, thumbnail and progress bar of one watched-history row. The constructor only
 * passes the view up, so the creator must assign all three fields.
 */
package app.tv.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;

public final class WatchedViewHolder extends RecyclerView.ViewHolder {
    public DefaultTimeBar progressBar;
    public ImageView posterView;
    public ImageView thumbView;

    public WatchedViewHolder(View view) {
        super(view);
    }
}
