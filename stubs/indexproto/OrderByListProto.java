// Plain stand-in for merged library internals (unreached): Firestore index proto.
package indexproto;

import java.util.List;

public class OrderByListProto {
    public List getFieldsList() {
        return null;
    }
}
