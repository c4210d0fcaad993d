package app.tv.ui;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ChannelViewHolder extends RecyclerHolder {
    public ImageView logoView;
    public TextView qualityView;

    public ChannelViewHolder(View view) {
        super(view);
    }
}
