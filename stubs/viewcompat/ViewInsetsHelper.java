// Plain stand-in for merged library internals (unreached): ViewCompat.
package viewcompat;

import android.view.View;

public class ViewInsetsHelper {
    public static void dispatchInsets(View view, ViewInsets insets) {
    }
}
