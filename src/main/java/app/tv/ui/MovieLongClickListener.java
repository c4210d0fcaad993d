package app.tv.ui;

import android.view.View;

public final class MovieLongClickListener implements View.OnLongClickListener {
    public final MovieAdapter2 adapter;
    public final int position;

    public MovieLongClickListener(MovieAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.detailsActivity.showItemOptions(view, this.position);
        return false;
    }
}
