// Plain stand-in for merged library internals (Firestore sorted set).
package collections;

import java.util.Iterator;

public class ImmutableSet implements Iterable {
    public ImmutableSet insert(Object value) {
        return this;
    }

    public ImmutableSet remove(Object value) {
        return this;
    }

    @Override
    public Iterator iterator() {
        return null;
    }
}
