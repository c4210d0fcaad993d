// Stand-in for Firebase Storage's StorageReference: a path under the storage folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(path.isEmpty() ? name : path + "/" + name);
    }

    public Task<Void> delete() {
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            // A missing object fails with FileNotFoundException here, while Firebase fails with a
            // StorageException.
            if (!FirebaseStorage.file(path).delete()) {
                throw new FileNotFoundException("Object does not exist at location: " + path);
            }
            return null;
        });
    }

    /** a file Uri */
    public Task<Uri> getDownloadUrl() {
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            File file = FirebaseStorage.file(path);
            if (!file.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + path);
            }
            return Uri.fromFile(file);
        });
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(path, uri);
    }
}
