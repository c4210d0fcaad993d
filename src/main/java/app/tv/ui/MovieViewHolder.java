/*
 * Holds the views of one episode row: poster, title, date and duration, price status as text or
 * icon, and view count. It also holds a time bar that EpisodeAdapter sets to the saved position
 * and duration.
 */
package app.tv.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;

public final class MovieViewHolder extends RecyclerView.ViewHolder {
    public TextView dateDurationView;
    public DefaultTimeBar progressBar;
    public ImageView posterView;
    public TextView statusText;
    public ImageView statusIcon;
    public TextView titleView;
    public TextView viewsView;

    public MovieViewHolder(View view) {
        super(view);
    }
}
