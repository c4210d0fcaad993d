// Stand-in for Firebase Storage (the code also calls it c_2): objects are files under <filesDir>/storage/<path>; no caller hands a Context, so the application's comes from ActivityThread.currentApplication().
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public static FirebaseStorage a() {
        return getInstance();
    }

    public f_2 getReference() {
        return new f_2("");
    }

    public f_2 c() {
        return getReference();
    }

    static Context context() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }

    static File file(String path) throws ReflectiveOperationException {
        return new File(context().getFilesDir(), "storage/" + path);
    }
}
