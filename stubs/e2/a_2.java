// Plain stand-in for merged library internals (media3).
package e2;

public class a_2 {
    public static Object c() {
        return null;
    }
}
