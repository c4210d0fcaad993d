// Stand-in for Firebase Storage's StorageReference (obfuscated name): a path under the storage folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class f_2 {
    final String path;

    f_2(String path) {
        this.path = path;
    }

    /** child(name) */
    public f_2 a(String name) {
        return new f_2(path.isEmpty() ? name : path + "/" + name);
    }

    public f_2 child(String name) {
        return a(name);
    }

    /** delete() */
    public Task<Void> b() {
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            if (!FirebaseStorage.file(path).delete()) {
                throw new FileNotFoundException("Object does not exist at location: " + path);
            }
            return null;
        });
    }

    /** getDownloadUrl(): a file Uri */
    public Task<Uri> c() {
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            File file = FirebaseStorage.file(path);
            if (!file.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + path);
            }
            return Uri.fromFile(file);
        });
    }

    /** putFile(uri) */
    public UploadTask e(Uri uri) {
        return new UploadTask(path, uri);
    }

    public UploadTask putFile(Uri uri) {
        return e(uri);
    }
}
