// Plain stand-in for merged library internals (unreached): string builder helpers.
package text;

public class Strings {
    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String surround(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
