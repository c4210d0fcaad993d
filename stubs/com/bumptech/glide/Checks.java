// Plain stand-in for merged library internals (Firestore Assert).
package com.bumptech.glide;

public class Checks {
    public static void hardAssert(boolean condition, String message, Object... args) {
    }
}
