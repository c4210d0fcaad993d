// Plain stand-in for merged library internals (SparseArrayCompat's keys, values and size).
package collections;

public class SparseArrayData {
    public int[] keys;
    public Object[] values;
    public int size;
}
