// Plain stand-in for merged library internals (unreached): fragment special effects controller.
package androidx.fragment.app;

public class E_2 {
    public void y(boolean force) {
    }
}
