// Plain stand-in for merged library internals (Firestore).
package mutation;

import java.util.List;

public class MutationBatch {
    public List mutations;

    /**
     * Only mutations is kept; the other arguments are dropped.
     */
    public MutationBatch(int batchId, com.google.firebase.Timestamp localWriteTime, List baseMutations, List mutations) {
        this.mutations = mutations;
    }
}
