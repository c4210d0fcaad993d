// Plain stand-in for merged library internals (appcompat action mode callback wrapper).
package appcompat;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

public class ActionModeCallbackWrapper {
    public Object wrappedCallback;
    public Object context;
    public Object menus;

    public SupportActionModeWrapper getActionModeWrapper(ActionMode mode) {
        return null;
    }
}
