// Stand-in for Cloud Firestore's DocumentReference (the code also calls it Z5.h_2).
package datastore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import com.google.firebase.firestore.DocumentSnapshot;

public class DocumentRef {
    private final String collection;
    private final String id;

    public DocumentRef(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    /** get() */
    public Task<DocumentSnapshot> b() {
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            FirebaseFirestore.b().checkOnline();
            return new DocumentSnapshot(id, documents().get(id));
        });
    }

    public Task<DocumentSnapshot> get() {
        return b();
    }

    /** set(model): the document becomes the model's fields */
    public Task<Void> c(Object model) {
        return write(() -> documents().put(id, DocumentSnapshot.fields(model)));
    }

    /** update(field, value) of an existing document */
    public Task<Void> d(String field, Object value) {
        return write(() -> {
            Map<String, Object> fields = documents().get(id);
            if (fields == null) {
                throw new FirebaseException("NOT_FOUND: No document to update: " + collection + "/" + id);
            }
            fields.put(field, value);
            return null;
        });
    }

    /** delete() */
    public Task<Void> a() {
        return write(() -> documents().remove(id));
    }

    private Map<String, Map<String, Object>> documents() {
        return FirebaseFirestore.b().documents(collection);
    }

    private static Task<Void> write(Callable<?> change) {
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            FirebaseFirestore.b().checkOnline();
            change.call();
            FirebaseFirestore.b().changed();
            return null;
        });
    }
}
