// Plain stand-in for merged library internals (Firestore): copies the transformed list.
package functions;

public class ListCopy {
    public static Object copyOf(Object items) {
        return null;
    }
}
