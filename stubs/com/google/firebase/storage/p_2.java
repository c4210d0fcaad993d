// Stand-in for Firebase Storage's UploadTask.TaskSnapshot (obfuscated name).
package com.google.firebase.storage;

public class p_2 {
    private final long bytes;

    p_2(long bytes) {
        this.bytes = bytes;
    }

    public long getBytesTransferred() {
        return bytes;
    }

    public long getTotalByteCount() {
        return bytes;
    }
}
