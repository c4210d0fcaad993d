package app.tv.ui;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.ImageView;

public final class ThumbViewHolder extends RecyclerHolder {
    public ImageView thumbView;

    public ThumbViewHolder(View view) {
        super(view);
    }
}
