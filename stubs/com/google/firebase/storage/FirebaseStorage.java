// Stand-in for Firebase Storage: objects are files under <filesDir>/storage/<path>; no caller hands a Context, so the application's comes from ActivityThread.currentApplication().
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    static Context context() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }

    static File file(String path) throws ReflectiveOperationException {
        return new File(context().getFilesDir(), "storage/" + path);
    }
}
