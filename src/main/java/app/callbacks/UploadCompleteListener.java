/*
 * Reacts to a finished task. Mode 0 closes the movie upload's progress dialog, lets the screen
 * turn off again, and reports success or failure. Any other mode passes the Intent held in data to
 * EnhancedIntentService.finishTask.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.WindowManager;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class UploadCompleteListener implements OnCompleteListener {

    public final int mode;
    /**
     * MovieActivity in mode 0, EnhancedIntentService otherwise.
     */
    public final ContextWrapper contextWrapper;
    public final Object data;
    public UploadCompleteListener(ContextWrapper contextWrapper, Object data, int mode) {
        this.mode=mode;
        this.contextWrapper = contextWrapper;
        this.data = data;
    }

    @Override
    public final void onComplete(Task task) {

        switch (mode){
            case 0:
                MovieActivity activity = (MovieActivity)contextWrapper;
                ProgressDialog progressDialog=(ProgressDialog)data;
                // The dialog is dismissed and the keep-screen-on flag cleared before the outcome
                // is checked, so success and failure leave the same state.
                progressDialog.dismiss();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (task.isSuccessful()) {
                    // The form is hidden only after a success; after a failure the inputs stay in
                    // place.
                    activity.hideUploadForm();
                    AppUtils.showTimedDialog(activity,R.drawable.ripple_background,R.drawable.success,"Upload Successful","",3000L);
                } else {
                    // The task's exception message is shown when there is one, otherwise a generic
                    // retry message.
                    AppUtils.showTimedDialog(activity,R.drawable.ripple_background,R.drawable.ic_error,"Upload Failed",((task.getException()!= null)?task.getException().getMessage():"Something went wrong! Please try Again"),3000L);
                }
                break;

            default:
                 ((messaging.EnhancedIntentService) contextWrapper).finishTask((Intent) data);
        }
    }
}
