// Stand-in for FirebaseUI's FirestoreArray, a query with its parser (the code also calls it query.QueryOptions).
package snapshots;

import firestoreui.ModelParser;
import query.FirestoreQuery;

public class QuerySource {
    public final FirestoreQuery query;
    public final ModelParser parser;

    public QuerySource(FirestoreQuery query, ModelParser parser) {
        this.query = query;
        this.parser = parser;
    }
}
