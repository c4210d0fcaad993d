// Stand-in for uCrop's GestureCropImageView (not served; unreached).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    public Runnable zoomRunnable;
    public float midPointX;
    public float midPointY;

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

    /**
     * Empty here, unlike uCrop, where this moves the image matrix.
     */
    public void postTranslate(float deltaX, float deltaY) {
    }

    public void postScale(float deltaScale, float px, float py) {
    }
}
