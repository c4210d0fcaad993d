package app.tv.ui;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ArticleViewHolder extends RecyclerHolder {
    public TextView dateView;
    public ImageView shareView;
    public TextView subtitleView;
    public ImageView thumbView;
    public TextView titleView;

    public TextView viewsView;

    public ArticleViewHolder(View view) {
        super(view);
    }
}
