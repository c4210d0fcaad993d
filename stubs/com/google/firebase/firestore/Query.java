// Stand-in for Cloud Firestore's Query: the documents of a collection that pass its filters, in its order.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.FieldFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final String collection;
    private final List<Filter.UnaryFilter> filters;
    private final FieldPath orderBy;
    private final int direction;

    Query(String collection) {
        this(collection, new ArrayList<>(), null, 1);
    }

    private Query(String collection, List<Filter.UnaryFilter> filters, FieldPath orderBy, int direction) {
        this.collection = collection;
        this.filters = filters;
        this.orderBy = orderBy;
        this.direction = direction;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(new Filter.UnaryFilter(FieldPath.of(field), FieldFilter.Operator.EQUAL, value));
    }

    /** direction 1 ascending, 2 descending */
    public Query orderBy(FieldPath field, int direction) {
        return new Query(collection, filters, field, direction);
    }

    public Query where(Filter filter) {
        List<Filter.UnaryFilter> more = new ArrayList<>(filters);
        // A composite filter fails this cast with ClassCastException, while Firestore accepts it.
        more.add((Filter.UnaryFilter) filter);
        return new Query(collection, more, orderBy, direction);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            FirebaseFirestore.getInstance().checkOnline();
            return new QuerySnapshot(run());
        });
    }

    /** The matching documents now, in query order. */
    public List<DocumentSnapshot> run() {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : FirebaseFirestore.getInstance().documents(collection).entrySet()) {
            Map<String, Object> fields = entry.getValue();
            boolean match = orderBy == null || fields.get(orderBy.name) != null;
            for (Filter.UnaryFilter filter : filters) {
                match &= matches(fields.get(filter.field.name), filter);
            }
            if (match) {
                found.add(new DocumentSnapshot(entry.getKey(), fields));
            }
        }
        if (orderBy != null) {
            // The sort is stable, so ties keep ascending id order even when descending: ids a and
            // b both at 7 give a, b here, while Firestore gives b, a.
            int sign = direction == 2 ? -1 : 1;
            found.sort((x, y) -> sign * ((Comparable) x.data.get(orderBy.name)).compareTo(y.data.get(orderBy.name)));
        }
        return found;
    }

    private static boolean matches(Object field, Filter.UnaryFilter filter) {
        switch (filter.operator) {
            case EQUAL:
                return Objects.equals(field, filter.value);
            case ARRAY_CONTAINS:
                return field instanceof List && ((List) field).contains(filter.value);
            default:
                // Numbers of different classes never match here: a stored 5L against 3.0 gives
                // false, while Firestore compares them as numbers.
                if (field == null || filter.value == null || field.getClass() != filter.value.getClass()) {
                    return false;
                }
                int order = ((Comparable) field).compareTo(filter.value);
                return filter.operator == FieldFilter.Operator.GREATER_THAN_OR_EQUAL ? order >= 0 : order <= 0;
        }
    }
}
