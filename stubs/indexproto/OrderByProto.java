// Plain stand-in for merged library internals (unreached): Firestore index proto.
package indexproto;

public class OrderByProto {
    public String getFieldPath() {
        return null;
    }

    public int getValueMode() {
        return 0;
    }

    public OrderDirection getOrder() {
        return null;
    }
}
