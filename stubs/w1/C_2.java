// Plain stand-in for merged library internals (media3 TS extractor).
package w1;

import android.util.SparseArray;

public class C_2 {
    public final SparseArray h = new SparseArray();
    public int n;
    public int a;
}
