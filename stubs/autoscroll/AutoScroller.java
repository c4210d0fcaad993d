// Plain stand-in for merged library internals (androidx AutoScrollHelper).
package autoscroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public boolean animating;
    public boolean needsStart;
    public boolean needsCancel;
    public ScrollRamp scroller;
    public View target;
    public ListView listView;

    public boolean shouldAnimate() {
        return false;
    }
}
