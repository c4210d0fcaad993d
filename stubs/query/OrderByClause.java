// Plain stand-in for merged library internals (unreached): Firestore OrderBy.
package query;

import model.FieldPath;

public class OrderByClause {
    public OrderByClause(int direction, FieldPath path) {
    }
}
