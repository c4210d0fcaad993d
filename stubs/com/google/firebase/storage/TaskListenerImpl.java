// Stand-in for Firebase Storage's TaskListenerImpl, the listener list of an UploadTask.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public class TaskListenerImpl {
    /** the listener queue and handler map of the real task (unused here), and the owning task */
    public Object listenerQueue, handlerMap;
    public final UploadTask task;
    private final int kind;

    TaskListenerImpl(UploadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    /** the listener runs on the main thread */
    public void addListener(Activity activity, Executor executor, Object listener) {
        // The activity and executor are ignored, unlike Firebase: listeners stay registered and
        // run on the main thread.
        if (kind == 0) {
            task.result.getTask().addOnSuccessListener((OnSuccessListener<UploadTask.TaskSnapshot>) listener);
        } else if (kind == 1) {
            task.result.getTask().addOnCompleteListener((OnCompleteListener<UploadTask.TaskSnapshot>) listener);
        } else {
            task.progress.add((OnProgressListener<UploadTask.TaskSnapshot>) listener);
        }
    }
}
