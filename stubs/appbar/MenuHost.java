// Plain stand-in for merged library internals (unreached): toolbar action bar panel.
package appbar;

import android.view.Menu;

public class MenuHost {
    public PanelCallback callback;

    public Menu getMenu() {
        return null;
    }
}
