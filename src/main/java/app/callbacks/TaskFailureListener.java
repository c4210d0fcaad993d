/*
 * Handles task failures. Mode 0 closes the loading dialog on the details screen and shows the
 * error message for three seconds. Any other mode passes the exception to a TaskCompletionSource,
 * failing the task that source controls.
 */
package app.callbacks;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskFailureListener implements OnFailureListener {

    public final int mode;
    /**
     * MovieDetailsActivity in mode 0, TaskCompletionSource otherwise.
     */
    public final Object target;

    public TaskFailureListener(Object target,int mode) {
        this.mode=mode;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {

        switch (mode) {
            case 0:
                MovieDetailsActivity movieDetailsActivity=(MovieDetailsActivity)target;
                AppUtils.dismissLoadingDialog();
                AppUtils.showTimedDialog(movieDetailsActivity,R.drawable.ripple_background,R.drawable.ic_error,"Update Fail",e.getMessage(),3000L);
                  break;

            default:
                ((TaskCompletionSource) target).setException(e);
             }
    }
}
