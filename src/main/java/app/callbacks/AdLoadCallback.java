/*
 * Stores the result of a rewarded ad load on the screen that requested it, so that screen can
 * check its rewardedAd field before showing an ad. The type picks the screen: 0 is the home
 * screen, 1 the movie list, and any other value movie details. The owner must be an instance of
 * the matching activity, or the cast throws ClassCastException when the callback fires.
 */
package app.callbacks;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.activity.MovieDetailsActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;

public final class AdLoadCallback extends RewardedAdLoadCallback {

    public final int type;
    public final AppCompatActivity owner;

    public AdLoadCallback(AppCompatActivity owner, int type) {
        super();

        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load sets the field to null, which the screens read as no ad being ready;
        // GenericClickListener, for example, then opens the movie straight away.
        switch (type) {
            case 0: {
                HomeActivity activity = (HomeActivity) owner;
                activity.rewardedAd = null;
                break;
            }
            case 1: {
                MovieActivity activity = (MovieActivity) owner;
                activity.rewardedAd = null;
                break;
            }
            default: {
                MovieDetailsActivity activity = (MovieDetailsActivity) owner;
                activity.rewardedAd = null;
                break;
            }
        }
    }

    @Override
    public void onAdLoaded(Object ad) {
        switch (type) {
            case 0: {
                HomeActivity activity = (HomeActivity) owner;
                // The loaded ad replaces any earlier one on that screen.
                activity.rewardedAd = (RewardedAd) ad;
                break;
            }
            case 1: {
                MovieActivity activity = (MovieActivity) owner;
                activity.rewardedAd = (RewardedAd) ad;
                break;
            }
            default: {
                MovieDetailsActivity activity = (MovieDetailsActivity) owner;
                activity.rewardedAd = (RewardedAd) ad;
                break;
            }
        }
    }
}
