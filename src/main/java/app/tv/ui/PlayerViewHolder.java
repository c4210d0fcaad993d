package app.tv.ui;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.DefaultTimeBar;

public final class PlayerViewHolder extends RecyclerHolder {
    public DefaultTimeBar progressBar;
    public ImageView posterView;
    public ImageView thumbView;

    public PlayerViewHolder(View view) {
        super(view);
    }
}
