package app.tv.ui;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;

public final class MovieViewHolder extends RecyclerHolder {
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
