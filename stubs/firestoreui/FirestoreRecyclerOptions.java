// Stand-in for FirebaseUI's FirestoreRecyclerOptions and its Builder (com.firebase.ui.firestore).
package firestoreui;

public class FirestoreRecyclerOptions {
    /** the live query */
    public FirestoreArray snapshots;

    public FirestoreRecyclerOptions(int kind) {
    }
}
