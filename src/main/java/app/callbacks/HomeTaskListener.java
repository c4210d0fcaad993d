package app.callbacks;

import com.galsara.live.tv.activity.HomeActivity;
import app.review.ReviewRequest;
import app.support.MultiRoleHolder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class HomeTaskListener implements OnCompleteListener {

    public final MultiRoleHolder handler;
    public final int action;
    public final HomeActivity activity;

    public HomeTaskListener(HomeActivity homeActivity, MultiRoleHolder multiRoleHolder, int action) {
        this.action = action;
        this.activity = homeActivity;
        this.handler = multiRoleHolder;
    }

    @Override
    public final void onComplete(Task task) {
        MultiRoleHolder multiRoleHolder = this.handler;
        HomeActivity homeActivity = this.activity;
        switch (action) {
            case 0: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                if (task.isSuccessful()) {
                    multiRoleHolder.launchReviewDialog(homeActivity, (ReviewRequest) task.getResult()).addOnCompleteListener(new HomeTaskListener2(homeActivity, 0));
                    return;
                }
                return;
            }
            default: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                if (task.isSuccessful()) {
                    multiRoleHolder.launchReviewDialog(homeActivity, (ReviewRequest) task.getResult()).addOnCompleteListener(new HomeTaskListener2(homeActivity, 1));
                    return;
                }
                return;
            }
        }
    }
}
