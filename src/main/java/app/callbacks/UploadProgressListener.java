/*
 * Updates a progress dialog's message with the upload's percentage on each progress event.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask.TaskSnapshot;

public final class UploadProgressListener implements OnProgressListener<TaskSnapshot> {


    public final int mode;
    public final ProgressDialog dialog;

    public UploadProgressListener(androidx.appcompat.app.AppCompatActivity activity, ProgressDialog progressDialog, int mode) {
          this.mode=mode;
        this.dialog = progressDialog;
    }

    @Override
    public final void onProgress(TaskSnapshot snapshot) {
        // Computed as a double and truncated: 25 of 200 bytes gives 12.5, shown as 12%. A zero
        // total gives NaN or infinity, which the cast turns into 0 or Integer.MAX_VALUE.
        int progress = (int) ((100.0 * snapshot.getBytesTransferred()) / snapshot.getTotalByteCount());
        dialog.setMessage("Uploaded " + progress + "%");
    }
}
