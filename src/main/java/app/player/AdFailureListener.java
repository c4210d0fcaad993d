package app.player;

import ads.AdEventListener;
import ads.AdLoadError;

public final class AdFailureListener extends AdEventListener
{
    // Load failures are ignored.
    @Override
    public final void onAdFailedToLoad(AdLoadError adError) {
    }
}
