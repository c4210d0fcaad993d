// Plain stand-in for merged library internals (datatransport).
package I3;

public class a_2 {
    public static Object b(int value) {
        return null;
    }
}
