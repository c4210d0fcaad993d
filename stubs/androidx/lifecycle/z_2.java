// Plain stand-in for merged library internals (LiveData).
package androidx.lifecycle;

public class z_2 {
    public static Object k;
}
