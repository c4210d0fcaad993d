/*
 * Holds the title, subtitle, date, view count, thumbnail and share views of one article row. The
 * constructor only passes the row view up, so whoever creates it must assign these fields.
 */
package app.tv.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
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
