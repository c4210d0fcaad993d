/*
 * Builds the prefix, then the number in decimal, then the suffix; for example 5, "in " and " sec"
 * give "in 5 sec".
 */
package text;

public final class StringConcat {
    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
