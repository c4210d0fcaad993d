// Stand-in for FirebaseUI's FirestoreArray (com.firebase.ui.firestore), a query with its parser.
package firestoreui;

import com.google.firebase.firestore.Query;

public class FirestoreArray {
    public final Query query;
    public final ClassSnapshotParser parser;

    public FirestoreArray(Query query, ClassSnapshotParser parser) {
        this.query = query;
        this.parser = parser;
    }
}
