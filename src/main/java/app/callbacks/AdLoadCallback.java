package app.callbacks;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.activity.MovieDetailsActivity;

import f4.a_2;
import f4.b_2;

import h.h_2;

import J3.l_2;

public final class AdLoadCallback extends b_2 {

    public final int type;
    public final h_2 owner;

    public AdLoadCallback(h_2 owner, int type) {
        super();

        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(l_2 loadAdError) {
        switch (type) {
            case 0: {
                HomeActivity activity = (HomeActivity) owner;
                activity.interstitialAd = null;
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
                activity.interstitialAd = (a_2) ad;
                break;
            }
            case 1: {
                MovieActivity activity = (MovieActivity) owner;
                activity.rewardedAd = (a_2) ad;
                break;
            }
            default: {
                MovieDetailsActivity activity = (MovieDetailsActivity) owner;
                activity.rewardedAd = (a_2) ad;
                break;
            }
        }
    }
}
