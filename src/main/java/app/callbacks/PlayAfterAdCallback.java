/*
 * Resumes playback after a full-screen ad on the movie detail screen. The position and item id are
 * captured at construction and passed to startPlayer whether the ad is dismissed or fails to show.
 */
package app.callbacks;

import com.galsara.live.tv.activity.MovieDetailsActivity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class PlayAfterAdCallback extends FullScreenContentCallback {
    public final MovieDetailsActivity activity;
    public final long itemId;
    public final int position;

    public PlayAfterAdCallback(MovieDetailsActivity movieDetailsActivity, int i, long j) {
        this.activity = movieDetailsActivity;
        this.position = i;
        this.itemId = j;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.activity.startPlayer(this.position, this.itemId);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        MovieDetailsActivity movieDetailsActivity = this.activity;
        // The rewarded ad reference is cleared and the player is started first. Only after that is
        // an already-loaded interstitial shown, if there is one.
        movieDetailsActivity.rewardedAd = null;
        movieDetailsActivity.startPlayer(this.position, this.itemId);
        InterstitialAd ad = movieDetailsActivity.interstitialAd;
        if (ad != null) {
            ad.show(movieDetailsActivity);
        }
    }
}
