// Plain stand-in for merged library internals (unreached): enum helpers.
package util;

public class EnumSupport {
    public static boolean matches(int value, int expected) {
        return value == expected;
    }

    public static int ordinalOf(Object value) {
        return 0;
    }
}
