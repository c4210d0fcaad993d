package app.callbacks;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.player.LiveTVActivity;
import com.galsara.live.tv.player.PlayerActivity;
import com.galsara.live.tv.status.activity.WhatsappActivity;

public final class AdLoadListener extends W3.b_2 {

    public final int mode;
    public final h.h_2 owner;

    public AdLoadListener(h.h_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(J3.l_2 loadAdError) {
        switch (mode) {
            case 0:
                ((MovieActivity) owner).interstitialAd = null;
                break;
            case 1:
                ((MovieDetailsActivity) owner).interstitialAd = null;
                break;
            case 2:
                ((LiveTVActivity) owner).adLoader = null;
                break;
            case 3:
                ((PlayerActivity) owner).adLoader = null;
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
                W3.a_2 movieAd = (W3.a_2) loadedAd;
                MovieActivity movieActivity = (MovieActivity) owner;
                movieActivity.interstitialAd = movieAd;
                break;
            case 1:
                W3.a_2 detailsAd = (W3.a_2) loadedAd;
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) owner;
                movieDetailsActivity.interstitialAd = detailsAd;
                break;
            case 2:
                W3.a_2 liveAd = (W3.a_2) loadedAd;
                LiveTVActivity liveTVActivity = (LiveTVActivity) owner;
                liveTVActivity.adLoader = liveAd;
                break;
            case 3:
                W3.a_2 playerAd = (W3.a_2) loadedAd;
                PlayerActivity playerActivity = (PlayerActivity) owner;
                playerActivity.adLoader = playerAd;
                break;
            default:
                W3.a_2 statusAd = (W3.a_2) loadedAd;
                WhatsappActivity whatsappActivity = (WhatsappActivity) owner;
                whatsappActivity.interstitialAd = statusAd;
        }
    }
}
