package app.callbacks;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.model.MovieModel;
import com.google.ads.mediation.AbstractAdViewAdapter;

public final class InterstitialAdListener extends J3.k_2 {

    public final int mode;

    public final Object host;

    public final Object item;

public InterstitialAdListener(MovieActivity activity, MovieModel movieModel) {
        super();
        mode=0;
        this.host = activity;
        this.item = movieModel;
    }

@Override
public final void a() {
        switch (mode){
            case 0:
                int flag=MovieActivity.defaultFlag;
                MovieActivity movieActivity = (MovieActivity)host;
                movieActivity.openMovieDetails((MovieModel)item);
                break;

            default:

                ((X3.m_2) host).onAdClosed((AbstractAdViewAdapter) item);
                break;
        }
}

     public InterstitialAdListener(AbstractAdViewAdapter abstractAdViewAdapter, X3.m_2 mediationListener) {
        super();
        mode=1;
        this.item = abstractAdViewAdapter;
        this.host = mediationListener;
    }

    @Override
    public void c() {
        if(mode==1){
            ((X3.m_2) host).onAdOpened((AbstractAdViewAdapter) item);
        }
    }

    @Override
    public void b() {
        if(mode==0){
            MovieActivity movieActivity = (MovieActivity)host;
            movieActivity.rewardedAd=null;
            movieActivity.openMovieDetails((MovieModel)item);
            W3.a_2 interstitialAd = movieActivity.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(movieActivity);
            }
        }
    }
}
