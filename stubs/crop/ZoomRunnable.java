// Stand-in for uCrop's zoom-to-position runnable (not served; unreached).
package crop;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class ZoomRunnable implements Runnable {
    public ZoomRunnable(GestureCropImageView view, float oldScale, float deltaScale, float destX, float destY) {
    }

    /**
     * Does nothing; uCrop animates the zoom.
     */
    @Override
    public void run() {
    }
}
