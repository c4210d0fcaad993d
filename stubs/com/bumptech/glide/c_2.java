// Plain stand-in for merged library internals (Firestore Assert and a font helper).
package com.bumptech.glide;

public class c_2 {
    public static void F(boolean condition, String message, Object... args) {
    }
}
