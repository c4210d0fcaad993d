/*
 * Full-screen ad callback that opens the stored channel on the home screen once the ad is gone.
 * Both a dismissal and a failure to show lead to openChannel with the same url, title and source
 * type.
 */
package app.callbacks;

import com.galsara.live.tv.activity.HomeActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class PendingActionCallback extends FullScreenContentCallback {

    public final HomeActivity activity;
    public final String url;
    public final String title;
    public final String sourceType;

    public PendingActionCallback(HomeActivity activity, String url, String title, String sourceType) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.sourceType = sourceType;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        int defaultIndex = HomeActivity.DEFAULT_INDEX;

        activity.openChannel(url, title, sourceType);
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        // On failure the ad is also cleared to null, so the home screen sees no ad ready.
        activity.rewardedAd = null;

        activity.openChannel(url, title, sourceType);
    }
}
