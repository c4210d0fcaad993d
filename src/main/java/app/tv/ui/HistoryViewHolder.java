package app.tv.ui;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class HistoryViewHolder extends RecyclerHolder {
    public TextView dateView;
    public ImageView thumbView;
    public TextView titleView;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
