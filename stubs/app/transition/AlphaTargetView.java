// Stand-in for a library's view alpha animation target (library internals; unreached).
package app.transition;

import android.view.View;

public class AlphaTargetView {
    public View view;
}
