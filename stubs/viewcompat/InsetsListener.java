// Plain stand-in for merged library internals (unreached): OnApplyWindowInsetsListener.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    ViewInsets onApplyWindowInsets(View view, ViewInsets insets);
}
