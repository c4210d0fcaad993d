// Plain stand-in for merged library internals (unreached): fragment animation end info (DefaultSpecialEffectsController's animation listener).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class AnimationEndInfo {
    public ViewGroup container;
    public View viewToAnimate;
    public AnimationEndInfo animationInfo;

    public void completeSpecialEffect() {
    }
}
