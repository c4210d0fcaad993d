// Plain stand-in for merged library internals (unreached): Firestore TargetData.
package local;

import com.google.protobuf.ByteString;
import model.SnapshotVersion;
import query.Query;

public class TargetData {
    public TargetData(Query query, int targetId, long sequenceNumber, TargetPurpose purpose, SnapshotVersion snapshotVersion, SnapshotVersion limboFreeVersion, ByteString resumeToken, Object expectedCount) {
    }
}
