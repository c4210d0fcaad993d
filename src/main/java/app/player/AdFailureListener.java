/*
 * Ad listener that overrides only the load-failure callback, leaving its body empty.
 */
package app.player;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailureListener extends AdListener
{
    // Load failures are ignored.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }
}
