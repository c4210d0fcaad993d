/*
 * Receives a finished review-info request, starts the in-app review flow with its result and hands
 * the flow's completion to HomeLoadListener. If the request failed, the same follow-up listener is
 * called at once with the failed task, so the follow-up runs whether or not the review ever
 * appears.
 */
package app.callbacks;

import com.galsara.live.tv.activity.HomeActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class HomeTaskListener implements OnCompleteListener {

    public final ReviewManager reviewManager;
    /**
     * This value only selects the HomeLoadListener action that follows: 0 passes on 0, and any
     * other value passes on 1.
     */
    public final int action;
    public final HomeActivity activity;

    public HomeTaskListener(HomeActivity homeActivity, ReviewManager reviewManager, int action) {
        this.action = action;
        this.activity = homeActivity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManager reviewManager = this.reviewManager;
        HomeActivity homeActivity = this.activity;
        switch (action) {
            case 0: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                if (task.isSuccessful()) {
                    // The result is read only after isSuccessful, because getResult throws on a
                    // failed task instead of returning.
                    reviewManager.launchReviewFlow(homeActivity, (ReviewInfo) task.getResult()).addOnCompleteListener(new HomeLoadListener(homeActivity, 0));
                    return;
                }
                new HomeLoadListener(homeActivity, 0).onComplete(task);
                return;
            }
            default: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                if (task.isSuccessful()) {
                    reviewManager.launchReviewFlow(homeActivity, (ReviewInfo) task.getResult()).addOnCompleteListener(new HomeLoadListener(homeActivity, 1));
                    return;
                }
                new HomeLoadListener(homeActivity, 1).onComplete(task);
                return;
            }
        }
    }
}
