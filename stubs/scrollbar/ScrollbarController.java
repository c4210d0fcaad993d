// Plain stand-in for merged library internals (RecyclerView fast scroller).
package scrollbar;

import android.animation.ValueAnimator;

public class ScrollbarController {
    public ValueAnimator fadeAnimator;
    public int animationState;
}
