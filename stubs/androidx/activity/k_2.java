// Plain stand-in for merged library internals (ComponentActivity executor).
package androidx.activity;

public class k_2 {
    public Runnable b;
}
