// Plain stand-in for merged library internals (unreached): Firestore proto.
package firestoreproto;

import com.google.protobuf.MessageBuilder;
import java.util.List;

public class Write {
    public static MessageBuilder newBuilder(Write write) {
        return null;
    }

    public static void addUpdateTransform(Write write, FieldTransform transform) {
    }

    public boolean hasTransform() {
        return false;
    }

    public boolean hasUpdate() {
        return false;
    }

    public Write getTransform() {
        return null;
    }

    public List getFieldTransformsList() {
        return null;
    }
}
