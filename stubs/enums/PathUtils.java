// Plain stand-in for merged library internals.
package enums;

public class PathUtils {
    public static int ordinal(int value) {
        return 0;
    }

    public static boolean isSame(Object value, int ordinal) {
        return false;
    }
}
