// Stand-in for Firebase Storage's UploadTask: copies the Uri's content into the object's file on the main thread.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class UploadTask {
    /** success, complete and progress listeners */
    public final TaskListenerImpl successManager = new TaskListenerImpl(this, 0), completeListenerManager = new TaskListenerImpl(this, 1), progressManager = new TaskListenerImpl(this, 2);
    /** the task's lock */
    public final Object syncObject = new Object();
    final TaskCompletionSource<TaskSnapshot> result = new TaskCompletionSource<>();
    final List<OnProgressListener<TaskSnapshot>> progress = new ArrayList<>();

    UploadTask(String path, Uri uri) {
        // The whole copy runs later as one main-thread step, while Firebase uploads in the
        // background.
        TaskExecutors.MAIN_THREAD.execute(() -> upload(path, uri));
    }

    private void upload(String path, Uri uri) {
        try {
            File file = FirebaseStorage.file(path);
            file.getParentFile().mkdirs();
            long size = 0;
            File part = new File(file.getPath() + ".part");
            try (InputStream in = FirebaseStorage.context().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; size += n) {
                    out.write(buffer, 0, n);
                }
            }
            part.renameTo(file);
            TaskSnapshot snapshot = new TaskSnapshot(size);
            // Progress listeners hear once, after the copy, with the full size, while Firebase
            // reports along the way.
            for (OnProgressListener<TaskSnapshot> listener : progress) {
                listener.onProgress(snapshot);
            }
            result.setResult(snapshot);
        } catch (Exception e) {
            result.setException(e);
        }
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        result.getTask().addOnFailureListener(listener);
        return this;
    }

    public Task<TaskSnapshot> addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        return result.getTask().addOnCompleteListener(listener);
    }

    /** the state of the upload: here only once it is done */
    public static class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}
