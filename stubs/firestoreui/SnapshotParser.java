// Plain stand-in for merged library internals (FirebaseUI's SnapshotParser).
package firestoreui;

public interface SnapshotParser {
    Object parseSnapshot(Object snapshot);
}
