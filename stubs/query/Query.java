// Plain stand-in for merged library internals (unreached): Firestore Query.
package query;

import java.util.List;
import model.ResourcePath;

public class Query {
    public Query(ResourcePath path, String collectionGroup, List filters, List orderBys, long limit, Bound startAt, Bound endAt) {
    }
}
