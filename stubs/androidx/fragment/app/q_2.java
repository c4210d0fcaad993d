// Plain stand-in for merged library internals (fragment host).
package androidx.fragment.app;

public class q_2 {
    public q_2 a;

    public void a(Object observer) {
    }
}
