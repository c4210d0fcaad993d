// Plain stand-in for merged library internals (Firestore sorted set).
package collections;

import java.util.Iterator;

public class SetIterator implements Iterator {
    public Object inner;

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}
