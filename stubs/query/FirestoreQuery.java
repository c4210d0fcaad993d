// Stand-in for Cloud Firestore's Query and CollectionReference (the code also calls it Z5.x_2 and database.FirestoreQuery).
package query;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import Z5.p_2;
import b6.i;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;

public class FirestoreQuery {
    private final String collection;
    private final List<p_2> filters;
    private final FieldPath orderBy;
    private final int direction;

    public FirestoreQuery(String collection) {
        this(collection, new ArrayList<>(), null, 1);
    }

    private FirestoreQuery(String collection, List<p_2> filters, FieldPath orderBy, int direction) {
        this.collection = collection;
        this.filters = filters;
        this.orderBy = orderBy;
        this.direction = direction;
    }

    /** document(id) */
    public DocumentReference h(String id) {
        return new DocumentReference(collection, id);
    }

    /** whereEqualTo(field, value) */
    public FirestoreQuery g(Object value, String field) {
        return f(new p_2(FieldPath.of(field), i.EQUAL, value));
    }

    /** orderBy(field, 1 ascending / 2 descending) */
    public FirestoreQuery c(FieldPath field, int direction) {
        return new FirestoreQuery(collection, filters, field, direction);
    }

    /** where(filter) */
    public FirestoreQuery f(p_2 filter) {
        List<p_2> more = new ArrayList<>(filters);
        more.add(filter);
        return new FirestoreQuery(collection, more, orderBy, direction);
    }

    public Task<QuerySnapshot> b() {
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            FirebaseFirestore.getInstance().checkOnline();
            return new QuerySnapshot(run());
        });
    }

    public Task<QuerySnapshot> get() {
        return b();
    }

    /** The matching documents now, in query order. */
    public List<DocumentSnapshot> run() {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : FirebaseFirestore.getInstance().documents(collection).entrySet()) {
            Map<String, Object> fields = entry.getValue();
            boolean match = orderBy == null || fields.get(orderBy.name) != null;
            for (p_2 filter : filters) {
                match &= matches(fields.get(filter.field.name), filter);
            }
            if (match) {
                found.add(new DocumentSnapshot(entry.getKey(), fields));
            }
        }
        if (orderBy != null) {
            int sign = direction == 2 ? -1 : 1;
            found.sort((x, y) -> sign * ((Comparable) x.data.get(orderBy.name)).compareTo(y.data.get(orderBy.name)));
        }
        return found;
    }

    private static boolean matches(Object field, p_2 filter) {
        switch (filter.operator) {
            case EQUAL:
                return Objects.equals(field, filter.value);
            case ARRAY_CONTAINS:
                return field instanceof List && ((List) field).contains(filter.value);
            default:
                if (field == null || filter.value == null || field.getClass() != filter.value.getClass()) {
                    return false;
                }
                int order = ((Comparable) field).compareTo(filter.value);
                return filter.operator == i.GREATER_THAN_OR_EQUAL ? order >= 0 : order <= 0;
        }
    }
}
