// Stand-in for Cloud Firestore's FieldPath (the code also calls it Z5.l_2).
package query;

public class FieldPath {
    public final String name;

    private FieldPath(String name) {
        this.name = name;
    }

    public static FieldPath of(String name) {
        return new FieldPath(name);
    }

    public static FieldPath a(String name) {
        return of(name);
    }
}
