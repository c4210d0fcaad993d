/*
 * Success handler with two roles. Mode 0 runs after an earlier step of the movie upload succeeds.
 * It starts uploading the chosen video file and attaches progress, completion and failure
 * listeners that drive a progress dialog. Any other mode chains a continuation: it runs the
 * SuccessContinuation on the result. It then forwards the resulting task's success and failure to
 * a TaskCompletionSource, and a cancellation to a CancellationTokenSource.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.UploadTask.TaskSnapshot;

public final class TaskSuccessHandler implements OnSuccessListener {

    public final int mode;
    /**
     * Mode 0 uses the activity, the progress dialog and a storage name string. Other modes use the
     * continuation, the completion source and the cancellation token source.
     */
    public final Object target, second, third;

    public TaskSuccessHandler(Object target, Object second, Object third, int mode) {
        this.mode=mode;
        this.target=target;
        this.second=second;
        this.third=third;
    }

    @Override
    public final void onSuccess(Object taskResult) {
        switch (mode) {
            case 0:
                MovieActivity activity = (MovieActivity) target;
                ProgressDialog progressDialog = (ProgressDialog) second;
                progressDialog.setMessage("Uploading video...");
                // Uploads pendingVideoFileUri, which the video picker must already have set, to
                // the storage reference built from third.
                UploadTask uploadTask = AppUtils.getContentVideoReference((String) third).putFile(activity.pendingVideoFileUri);

                // The listeners are registered through the task's listener managers with no
                // activity or executor given.
                uploadTask.progressManager.addListener(null, null, new UploadProgressListener(activity,progressDialog,0));
                uploadTask.completeListenerManager.addListener(null, null, new UploadCompleteListener(activity,progressDialog,0));
                uploadTask.addOnFailureListener(new MovieUploadFailureListener(activity,progressDialog,2));
                break;

            default:
                TaskSnapshot result=(TaskSnapshot) taskResult;
                SuccessContinuation successContinuation = (SuccessContinuation) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) second;
                Task continuationTask;
                try {
                    // If the continuation throws, the completion source fails and no listeners are
                    // attached. A RuntimeExecutionException is unwrapped to its cause when that
                    // cause is an Exception; any other throwable is passed on as caught.
                    continuationTask=successContinuation.then(result);
                } catch (RuntimeExecutionException e) {
                    Throwable cause = e.getCause();
                    if (!(cause instanceof Exception)) {
                        taskCompletionSource.setException(e);
                        break;
                    } else {
                        taskCompletionSource.setException((Exception) cause);
                        break;
                    }
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
                // Success goes to SuccessCallback mode 5 and failure to TaskFailureListener mode
                // 1, both with the same completion source. A cancelled continuation cancels the
                // token source.
                continuationTask.addOnSuccessListener(new SuccessCallback(taskCompletionSource,5));
                continuationTask.addOnFailureListener(new TaskFailureListener(taskCompletionSource,1));
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) third;
                continuationTask.addOnCanceledListener(() -> cancellationTokenSource.cancel());
        }
    }
}
