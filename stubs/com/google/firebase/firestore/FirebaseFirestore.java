// Stand-in for Cloud Firestore: one in-memory document store per process; its tasks complete on the main thread.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** collection -> document id -> fields */
    public final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    /** snapshot listeners, run after every change */
    public final List<Runnable> listeners = new ArrayList<>();
    /** set by disableNetwork(): there is no local cache here, so reads and writes then fail */
    public boolean offline;

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collection) {
        return new CollectionReference(collection);
    }

    public TreeMap<String, Map<String, Object>> documents(String collection) {
        return collections.computeIfAbsent(collection, name -> new TreeMap<>());
    }

    public Task<Void> disableNetwork() {
        offline = true;
        return Tasks.forResult(null);
    }

    public Task<Void> enableNetwork() {
        offline = false;
        return Tasks.forResult(null);
    }

    /** fails the calling task while the network is disabled */
    public void checkOnline() throws FirebaseException {
        if (offline) {
            throw new FirebaseException("UNAVAILABLE: Failed to get document because the client is offline.");
        }
    }

    public void changed() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
