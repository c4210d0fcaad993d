// Plain stand-in for merged library internals (unreached): Firestore proto.
package firestoreproto;

public class QueryTarget {
    public String getParent() {
        return null;
    }

    public StructuredQuery getStructuredQuery() {
        return null;
    }
}
