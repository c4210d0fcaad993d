// Plain stand-in for merged library internals (Firestore local store).
package local;

import android.util.SparseArray;

public class LocalStore {
    public queue.MutationQueue mutationQueue;
    public Persistence persistence;
    public LocalStore documentReader;
    public LocalStore targetStore;
    public app.ads.core.EntryTable referenceTable;
    public final SparseArray targets = new SparseArray();

    public void switchUser(auth.UserInfo user) {
    }

    public Object readDocuments(collections.ImmutableSet keys) {
        return null;
    }

    public void updateTarget(TargetInfo target) {
    }

    /**
     * Always false here; Firestore's decides from resume tokens, time and changes.
     */
    public static boolean shouldPersist(TargetInfo oldTarget, TargetInfo newTarget, Object change) {
        return false;
    }
}
