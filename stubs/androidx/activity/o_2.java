// Plain stand-in for merged library internals (ComponentActivity).
package androidx.activity;

public class o_2 {
    public static void b(o_2 owner) {
    }
}
