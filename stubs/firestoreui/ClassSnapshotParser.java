// Stand-in for FirebaseUI's ClassSnapshotParser (com.firebase.ui.firestore): snapshots become models of one class.
package firestoreui;

public class ClassSnapshotParser<T> {
    public final Class<T> type;

    public ClassSnapshotParser(Class<T> type, int kind) {
        this.type = type;
    }
}
