// Plain stand-in for merged library internals (SparseArrayCompat).
package u;

public class l_2 {
    public int[] a;
    public Object[] b;
    public int c;
}
