// Plain stand-in for merged library internals (Firestore).
package mutation;

import java.util.List;

public class MutationBatch {
    public List mutations;
}
