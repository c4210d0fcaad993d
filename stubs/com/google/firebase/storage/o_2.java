// Stand-in for Firebase Storage's listener list of an UploadTask (obfuscated name).
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public class o_2 {
    /** the listener queue and handler map of the real task (unused here), and the owning task */
    public Object b, c;
    public final k_2 d;
    private final int kind;

    public o_2(Object sectionReader, int pid) {
        this((k_2) null, pid);
    }

    o_2(k_2 task, int kind) {
        this.d = task;
        this.kind = kind;
    }

    /** addListener(activity, executor, listener): the listener runs on the main thread */
    public void a(Activity activity, Executor executor, Object listener) {
        if (kind == 0) {
            d.result.getTask().addOnSuccessListener((OnSuccessListener<p_2>) listener);
        } else if (kind == 1) {
            d.result.getTask().addOnCompleteListener((OnCompleteListener<p_2>) listener);
        } else {
            d.progress.add((OnProgressListener<p_2>) listener);
        }
    }
}
