// Plain stand-in for merged library internals (unreached): fragment animation end info.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    public ViewGroup b;
    public View c;
    public e_2 d;

    public void d() {
    }
}
