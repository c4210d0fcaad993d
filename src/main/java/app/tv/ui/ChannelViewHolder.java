/*
 * Holds the logo and quality label of one channel row; the adapter assigns both right after
 * construction.
 */
package app.tv.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public ImageView logoView;
    public TextView qualityView;

    public ChannelViewHolder(View view) {
        super(view);
    }
}
