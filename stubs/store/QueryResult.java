// Stand-in for Cloud Firestore's QuerySnapshot (the code also calls it app.data.QueryResult).
package store;

import java.util.List;

public class QueryResult {
    private final List<StoredDocument> documents;

    public QueryResult(List<StoredDocument> documents) {
        this.documents = documents;
    }

    public List<StoredDocument> getDocuments() {
        return documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }
}
