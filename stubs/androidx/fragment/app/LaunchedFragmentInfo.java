// Plain stand-in for merged library internals (unreached): FragmentManager's launched-fragment record.
package androidx.fragment.app;

public class LaunchedFragmentInfo {
    public String mWho;
}
