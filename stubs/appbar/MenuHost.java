// Plain stand-in for merged library internals (unreached): toolbar action bar panel.
package appbar;

import android.view.Menu;
import android.view.Window;

public class MenuHost {
    public Window.Callback callback;

    public Menu getMenu() {
        return null;
    }
}
