// Plain stand-in for merged library internals (unreached): Firestore MutableDocument.
package model;

public class MutableDocument {
    public SnapshotVersion version;
    public int documentType;
    public DocumentState value;
    public int documentState;

    public MutableDocument(DocumentKey key) {
    }

    public static MutableDocument newNoDocument(DocumentKey key, SnapshotVersion version) {
        return null;
    }

    public void convertToFoundDocument(SnapshotVersion version, DocumentState value) {
    }
}
