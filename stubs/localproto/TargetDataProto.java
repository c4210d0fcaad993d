// Plain stand-in for merged library internals (unreached): Firestore local proto.
package localproto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;
import firestoreproto.DocumentsTarget;
import firestoreproto.QueryTarget;

public class TargetDataProto {
    public int getTargetId() {
        return 0;
    }

    public Timestamp getSnapshotVersion() {
        return null;
    }

    public Timestamp getLastLimboFreeSnapshotVersion() {
        return null;
    }

    public ByteString getResumeToken() {
        return null;
    }

    public long getLastListenSequenceNumber() {
        return 0;
    }

    public Enum getTargetTypeCase() {
        return null;
    }

    public QueryTarget getQuery() {
        return null;
    }

    public DocumentsTarget getDocuments() {
        return null;
    }
}
