// Plain stand-in for merged library internals (Firestore).
package A5;

public class I_2 {
    public static Object o(Object value) {
        return null;
    }
}
