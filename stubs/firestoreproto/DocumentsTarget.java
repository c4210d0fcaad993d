// Plain stand-in for merged library internals (unreached): Firestore proto.
package firestoreproto;

public class DocumentsTarget {
    public int getDocumentsCount() {
        return 0;
    }

    public String getDocument() {
        return null;
    }
}
