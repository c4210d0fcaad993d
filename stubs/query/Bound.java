// Plain stand-in for merged library internals (unreached): Firestore Bound.
package query;

import java.util.List;

public class Bound {
    public Bound(List position, boolean inclusive) {
    }
}
