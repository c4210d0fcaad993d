// Plain stand-in for merged library internals (unreached): Firestore proto.
package firestoreproto;

import com.google.protobuf.Timestamp;
import java.util.Map;

public class DocumentProto {
    public String getName() {
        return null;
    }

    public Timestamp getUpdateTime() {
        return null;
    }

    public Map getFieldsMap() {
        return null;
    }
}
