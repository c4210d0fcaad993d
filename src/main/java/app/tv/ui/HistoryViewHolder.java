/*
 * Holds the title, date and thumbnail of one history row; the adapter assigns the fields after
 * construction and uses the thumbnail as the delete target.
 */
package app.tv.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public ImageView thumbView;
    public TextView titleView;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
