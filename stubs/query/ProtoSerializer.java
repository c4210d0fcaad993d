// Plain stand-in for merged library internals (unreached): Firestore RemoteSerializer.
package query;

import com.google.protobuf.Timestamp;
import firestoreproto.Write;
import model.DocumentKey;
import model.ResourcePath;
import model.SnapshotVersion;

public class ProtoSerializer {
    public DocumentKey decodeKey(String name) {
        return null;
    }

    public Object decodeMutation(Write write) {
        return null;
    }

    public static SnapshotVersion decodeVersion(Timestamp time) {
        return null;
    }

    public static ResourcePath decodeResourcePath(String path) {
        return null;
    }

    public static ResourcePath toLocalPath(ResourcePath path) {
        return null;
    }

    public static Filter decodeFilter(Object filter) {
        return null;
    }
}
