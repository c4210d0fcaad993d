/*
 * Carries the state worked out when an episode row was bound. On tap it passes position, access
 * flag, price type, price amount and resume position to MovieDetailsActivity.playContent.
 */
package app.tv.ui;

import android.view.View;

public final class MovieClickListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final boolean accessAllowed;
    public final String[] priceParts;
    public final int position;

    public MovieClickListener(EpisodeAdapter adapter, int position, boolean accessAllowed, String[] priceParts, long watchedDuration) {
        this.adapter = adapter;
        this.position = position;
        this.accessAllowed = accessAllowed;
        this.priceParts = priceParts;
        this.watchedDurationMs = watchedDuration;
    }

    public final long watchedDurationMs;

    @Override
    public final void onClick(View view) {
        this.adapter.getClass();
        String priceType = this.priceParts[0];
        // The price string must have contained "/", or this index throws
        // ArrayIndexOutOfBoundsException on the tap.
        String priceAmount = this.priceParts[1];

        this.adapter.detailsActivity.playContent(
        this.position,
        this.accessAllowed,
        priceType,
        this.watchedDurationMs,
        priceAmount
        );
    }
}
