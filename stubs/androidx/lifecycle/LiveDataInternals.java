// Plain stand-in for merged library internals (LiveData's NOT_SET marker).
package androidx.lifecycle;

public class LiveDataInternals {
    public static Object NOT_SET;
}
