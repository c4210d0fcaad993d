/*
 * Ad listener that overrides only the load-failure callback. It collapses the banner with GONE so
 * it takes no layout space, and all other ad events keep AdListener's default handling.
 */
package app.listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

// Status viewer banner: hidden when no ad loads
public final class AdListenerImpl extends AdListener {
    public final AdView adView;

    public AdListenerImpl(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        adView.setVisibility(View.GONE);
    }
}
