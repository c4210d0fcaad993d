package app.callbacks;

import com.galsara.live.tv.activity.HomeActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class PendingActionCallback extends FullScreenContentCallback {

    public final HomeActivity activity;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    public PendingActionCallback(HomeActivity activity, String firstArg, String secondArg, String thirdArg) {
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        int defaultIndex = HomeActivity.DEFAULT_INDEX;

        activity.openChannel(firstArg, secondArg, thirdArg);
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        activity.interstitialAd = null;

        activity.openChannel(firstArg, secondArg, thirdArg);
    }
}
