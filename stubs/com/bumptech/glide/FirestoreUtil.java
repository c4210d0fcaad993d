// Plain stand-in for merged library internals (Firestore's Assert and Logger, which the release build put in Glide's package).
package com.bumptech.glide;

public class FirestoreUtil {
    public static void hardAssert(boolean condition, String message, Object... args) {
    }

    public static void log(int level, String tag, String format, Object... args) {
    }
}
