/*
 * Relays full-screen ad events in one of two modes, set by the constructor used. The MovieActivity
 * constructor sets mode 0: closing the ad opens the stored movie's details, and a failure to show
 * also opens them. The mediation constructor sets mode 1: shown and closed events are forwarded to
 * the mediation listener, with the adapter as argument.
 */
package app.callbacks;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.model.MovieModel;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class InterstitialAdListener extends FullScreenContentCallback {

    public final int mode;

    /**
     * MovieActivity in mode 0, MediationInterstitialListener in mode 1.
     */
    public final Object host;

    /**
     * MovieModel in mode 0, AbstractAdViewAdapter in mode 1.
     */
    public final Object item;

public InterstitialAdListener(MovieActivity activity, MovieModel movieModel) {
        super();
        mode=0;
        this.host = activity;
        this.item = movieModel;
    }

@Override
public final void onAdDismissedFullScreenContent() {
        switch (mode){
            case 0:
                int flag=MovieActivity.defaultFlag;
                MovieActivity movieActivity = (MovieActivity)host;
                // Navigation to the details waits until the ad has been dismissed.
                movieActivity.openMovieDetails((MovieModel)item);
                break;

            default:

                ((MediationInterstitialListener) host).onAdClosed((AbstractAdViewAdapter) item);
                break;
        }
}

     public InterstitialAdListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationListener) {
        super();
        mode=1;
        this.item = abstractAdViewAdapter;
        this.host = mediationListener;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if(mode==1){
            ((MediationInterstitialListener) host).onAdOpened((AbstractAdViewAdapter) item);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        // Mode 1 ignores this event. In mode 0 the rewarded ad is cleared and the movie's details
        // open. The activity's interstitial ad is then shown if one is loaded.
        if(mode==0){
            MovieActivity movieActivity = (MovieActivity)host;
            movieActivity.rewardedAd=null;
            movieActivity.openMovieDetails((MovieModel)item);
            InterstitialAd interstitialAd = movieActivity.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(movieActivity);
            }
        }
    }
}
