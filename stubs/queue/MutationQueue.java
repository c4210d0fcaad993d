// Plain stand-in for merged library internals (Firestore).
package queue;

import java.util.List;

public class MutationQueue {
    public com.google.protobuf.ByteString lastToken;

    /**
     * Null here; Firestore returns a list, maybe empty.
     */
    public List allBatches() {
        return null;
    }

    public void persist() {
    }
}
