// Plain stand-in for merged library internals (appcompat action mode callback wrapper).
package h2;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

public class g_2 {
    public Object a;
    public Object b;
    public Object d;

    public SupportActionModeWrapper g(ActionMode mode) {
        return null;
    }
}
