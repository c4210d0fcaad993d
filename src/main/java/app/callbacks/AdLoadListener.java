/*
 * Receives the outcome of an interstitial ad load and stores it on the activity that requested it.
 * After a load, that activity's interstitialAd field holds the loaded ad, or null after a failure.
 * One class serves five activity types: the mode given at construction picks which class the owner
 * is cast to, and both callbacks use the same mapping. Code that reads interstitialAd can
 * therefore treat null as "no ad ready".
 */
package app.callbacks;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.player.LiveTVActivity;
import com.galsara.live.tv.player.PlayerActivity;
import com.galsara.live.tv.status.activity.WhatsappActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadListener extends InterstitialAdLoadCallback {

    /**
     * Mode 0 means MovieActivity, 1 MovieDetailsActivity, 2 LiveTVActivity and 3 PlayerActivity.
     * Every other value, negative ones included, means WhatsappActivity. The owner must be an
     * instance of the matching class, or the cast throws ClassCastException.
     */
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public AdLoadListener(androidx.appcompat.app.AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field on failure means an ad from an earlier load is not kept for later
        // showing.
        switch (mode) {
            case 0:
                ((MovieActivity) owner).interstitialAd = null;
                break;
            case 1:
                ((MovieDetailsActivity) owner).interstitialAd = null;
                break;
            case 2:
                ((LiveTVActivity) owner).interstitialAd = null;
                break;
            case 3:
                ((PlayerActivity) owner).interstitialAd = null;
                break;
            default:
                ((WhatsappActivity) owner).interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        switch (mode) {
            case 0:
                // The loaded object is cast to InterstitialAd and then stored. For example, mode 2
                // puts it into LiveTVActivity.interstitialAd.
                InterstitialAd movieAd = (InterstitialAd) loadedAd;
                MovieActivity movieActivity = (MovieActivity) owner;
                movieActivity.interstitialAd = movieAd;
                break;
            case 1:
                InterstitialAd detailsAd = (InterstitialAd) loadedAd;
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) owner;
                movieDetailsActivity.interstitialAd = detailsAd;
                break;
            case 2:
                InterstitialAd liveAd = (InterstitialAd) loadedAd;
                LiveTVActivity liveTVActivity = (LiveTVActivity) owner;
                liveTVActivity.interstitialAd = liveAd;
                break;
            case 3:
                InterstitialAd playerAd = (InterstitialAd) loadedAd;
                PlayerActivity playerActivity = (PlayerActivity) owner;
                playerActivity.interstitialAd = playerAd;
                break;
            default:
                InterstitialAd statusAd = (InterstitialAd) loadedAd;
                WhatsappActivity whatsappActivity = (WhatsappActivity) owner;
                whatsappActivity.interstitialAd = statusAd;
        }
    }
}
