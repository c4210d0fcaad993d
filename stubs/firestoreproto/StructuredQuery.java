// Plain stand-in for merged library internals (unreached): Firestore proto.
package firestoreproto;

import java.util.List;

public class StructuredQuery {
    public int getFromCount() {
        return 0;
    }

    public CollectionSelector getFrom() {
        return null;
    }

    public boolean hasWhere() {
        return false;
    }

    public Object getWhere() {
        return null;
    }

    public int getOrderByCount() {
        return 0;
    }

    public OrderBy getOrderBy(int index) {
        return null;
    }

    public boolean hasLimit() {
        return false;
    }

    public StructuredQuery getLimit() {
        return null;
    }

    public int getValue() {
        return 0;
    }

    public boolean hasStartAt() {
        return false;
    }

    public StructuredQuery getStartAt() {
        return null;
    }

    public boolean hasEndAt() {
        return false;
    }

    public StructuredQuery getEndAt() {
        return null;
    }

    public List getValuesList() {
        return null;
    }

    public boolean getBefore() {
        return false;
    }
}
