// Stand-in for FirebaseUI's FirestoreArray, a query with its parser (the code also calls it query.QueryOptions).
package snapshots;

import firestoreui.ModelParser;
import com.google.firebase.firestore.Query;

public class QuerySource {
    public final Query query;
    public final ModelParser parser;

    public QuerySource(Query query, ModelParser parser) {
        this.query = query;
        this.parser = parser;
    }
}
