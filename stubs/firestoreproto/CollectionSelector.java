// Plain stand-in for merged library internals (unreached): Firestore proto.
package firestoreproto;

public class CollectionSelector {
    public boolean getAllDescendants() {
        return false;
    }

    public String getCollectionId() {
        return null;
    }
}
