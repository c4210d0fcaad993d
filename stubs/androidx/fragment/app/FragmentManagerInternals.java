// Plain stand-in for merged library internals (unreached): FragmentManager's package-private execPendingActions (its commit runnable).
package androidx.fragment.app;

public class FragmentManagerInternals {
    public void execPendingActions(boolean allowStateLoss) {
    }
}
