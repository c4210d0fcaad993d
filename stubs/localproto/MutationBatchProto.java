// Plain stand-in for merged library internals (unreached): Firestore local proto.
package localproto;

import com.google.protobuf.Timestamp;
import firestoreproto.Write;

public class MutationBatchProto {
    public int getBatchId() {
        return 0;
    }

    public Timestamp getLocalWriteTime() {
        return null;
    }

    public int getBaseWritesCount() {
        return 0;
    }

    public Write getBaseWrites(int index) {
        return null;
    }

    public int getWritesCount() {
        return 0;
    }

    public Write getWrites(int index) {
        return null;
    }
}
