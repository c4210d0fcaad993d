// Plain stand-in for merged library internals (Firestore): applies a function to each item of a list.
package functions;

public class ListTransform {
    public static Object transform(Object items, Object function) {
        return null;
    }
}
