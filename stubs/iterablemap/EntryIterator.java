// Plain stand-in for merged library internals (androidx.arch SafeIterableMap).
package iterablemap;

import java.util.Iterator;

public class EntryIterator implements Iterator {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}
