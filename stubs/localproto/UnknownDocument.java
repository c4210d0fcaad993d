// Plain stand-in for merged library internals (unreached): Firestore local proto.
package localproto;

import com.google.protobuf.Timestamp;

public class UnknownDocument {
    public String getName() {
        return null;
    }

    public Timestamp getVersion() {
        return null;
    }
}
