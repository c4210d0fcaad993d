// Plain stand-in for merged library internals (unreached): string builder helpers.
package text;

public class Strings {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String surround(String a, String b, String c) {
        return a + b + c;
    }
}
