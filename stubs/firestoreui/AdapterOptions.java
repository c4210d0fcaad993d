// Stand-in for FirebaseUI's FirestoreRecyclerOptions and its Builder (the code also calls it options.AdapterOptions and parsing.OptionsBuilder).
package firestoreui;

import snapshots.QuerySource;

public class AdapterOptions {
    /** the live query, set under either name */
    public QuerySource source, options;

    public AdapterOptions(int kind) {
    }
}
