// Plain stand-in for merged library internals (unreached): Firestore Assert.
package com.bumptech.glide;

public class Checks {
    public static void fail(String format, Object... args) {
    }

    public static void hardAssert(boolean condition, String format, Object... args) {
    }
}
