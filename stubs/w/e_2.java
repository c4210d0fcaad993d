// Plain stand-in for merged library internals.
package w;

public class e_2 {
    public static int[] e(int count) {
        return null;
    }

    public static Object d(int value) {
        return null;
    }

    public static StringBuilder b(String text) {
        return null;
    }

    public static StringBuilder c(String text, String suffix) {
        return null;
    }
}
