// Stand-in for the vkay94 DoubleTapPlayerView library's CircleClipTapView (not served; unreached).
package com.galsara.live.tv.dtpv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleClipTapView extends View {
    public float radius;
    public float startRadius;
    public float endRadius;

    public CircleClipTapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
