// Plain stand-in for merged library internals (Firestore).
package A5;

public class q_2 {
    public static Object u(Object value, Object function) {
        return null;
    }
}
