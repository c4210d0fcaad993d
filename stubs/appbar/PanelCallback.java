// Plain stand-in for merged library internals (unreached): window panel callback.
package appbar;

import android.view.Menu;
import android.view.View;

public interface PanelCallback {
    boolean onCreatePanelMenu(int featureId, Menu menu);

    boolean onPreparePanel(int featureId, View view, Menu menu);
}
