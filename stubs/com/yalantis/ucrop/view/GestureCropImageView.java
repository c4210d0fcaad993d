// Stand-in for uCrop's GestureCropImageView (not served; unreached).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    public Runnable S;
    public float e0;
    public float f0;

    public GestureCropImageView(Context context) {
        super(context);
    }

    public float getDoubleTapTargetScale() {
        return 1f;
    }

    public float getMaxScale() {
        return 1f;
    }

    public float getCurrentScale() {
        return 1f;
    }

    public void d(float deltaX, float deltaY) {
    }

    public void h(float deltaScale, float px, float py) {
    }
}
