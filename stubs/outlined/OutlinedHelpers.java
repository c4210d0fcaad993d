// Plain stand-in for merged library internals (helpers the shrinker outlined: an int enum's values and ordinal,
// string builders).
package outlined;

public class OutlinedHelpers {
    public static int[] enumValues(int count) {
        return null;
    }

    public static Object ordinal(int value) {
        return null;
    }

    public static StringBuilder builder(String text) {
        return null;
    }

    public static StringBuilder builder(String text, String suffix) {
        return null;
    }
}
