// Plain stand-in for merged library internals (unreached): Firestore proto.
package firestoreproto;

public class OrderBy {
    public indexproto.OrderByProto getField() {
        return null;
    }

    public Enum getDirection() {
        return null;
    }
}
