// Plain stand-in for merged library internals (ComponentActivity).
package androidx.activity;

public class n_2 {
    public static int M_3;
}
