/*
 * Wraps a row showing a single thumbnail; the constructor leaves the image field unset for the
 * creator to fill.
 */
package app.tv.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class ThumbViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbView;

    public ThumbViewHolder(View view) {
        super(view);
    }
}
