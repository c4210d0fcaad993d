// Stand-in for Cloud Firestore's DocumentReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class DocumentReference {
    private final String collection;
    private final String id;

    public DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            FirebaseFirestore.getInstance().checkOnline();
            return new DocumentSnapshot(id, documents().get(id));
        });
    }

    /** the document becomes the model's fields */
    public Task<Void> set(Object model) {
        // Stores every non-static declared field, private ones included, through reflection, while
        // Firestore maps public fields and getters.
        return write(() -> documents().put(id, DocumentSnapshot.fields(model)));
    }

    /** a field of an existing document */
    public Task<Void> update(String field, Object value) {
        return write(() -> {
            Map<String, Object> fields = documents().get(id);
            if (fields == null) {
                throw new FirebaseException("NOT_FOUND: No document to update: " + collection + "/" + id);
            }
            fields.put(field, value);
            return null;
        });
    }

    public Task<Void> delete() {
        return write(() -> documents().remove(id));
    }

    private Map<String, Map<String, Object>> documents() {
        return FirebaseFirestore.getInstance().documents(collection);
    }

    private static Task<Void> write(Callable<?> change) {
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            FirebaseFirestore.getInstance().checkOnline();
            change.call();
            FirebaseFirestore.getInstance().changed();
            return null;
        });
    }
}
