/*
 * Pinch handler that applies a scale gesture to one of several targets, picked by the mode fixed
 * at construction, which also sets the type the target is cast to. The live TV and status viewer
 * modes keep a running scale factor on their activity, multiply in each step's factor and clamp
 * the result. The crop mode passes each step's raw factor to the view along with its stored
 * midpoint. onScaleEnd does extra work only in the live TV mode, where it hides the zoom
 * percentage and shows the menu again.
 */
package app.player;

import android.view.KeyEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galsara.live.tv.R;
import com.galsara.live.tv.player.LiveTVActivity;
import com.galsara.live.tv.status.activity.ViewerActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import text.StringConcat;

// Pinch listener shared by the live TV player (mode 0), the status viewer (mode 1)
// and the crop image view (any other mode)
public final class ScaleGestureHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    public final int mode;

    public final KeyEvent.Callback target;

    public ScaleGestureHandler (KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onScale(@NonNull ScaleGestureDetector scaleGestureDetector) {
        switch (mode) {
            case 0:
            {
                LiveTVActivity activity = (LiveTVActivity)target;

                // A step applies only in fullscreen after the first frame, and it sets
                // pinchHandled, which blocks later steps; this class never clears that flag.
                if (!activity.pinchHandled && activity.isFullscreen) {
                    if (activity.firstFrameRendered) {
                        activity.pinchHandled = true;
                        activity.scaleFactor *= scaleGestureDetector.getScaleFactor();
                        // Clamped to 0.7 to 1.4. For example, 1.3 times a step of 1.2 gives 1.56,
                        // stored as 1.4 and shown as 140.
                        activity.scaleFactor = Math.max(0.7f, Math.min(activity.scaleFactor, 1.4f));
                        activity.titleLayout.setScaleX(activity.scaleFactor);
                        activity.titleLayout.setScaleY(activity.scaleFactor);

                        int percent = (int) (activity.scaleFactor * 100);
                        activity.footerView.setText(StringConcat.join(percent, "  ", "%  "));
                        activity.footerView.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.menu).setVisibility(View.GONE);
                    }
                }

                return true;
            }

            case 1:
            {
                ViewerActivity activity = (ViewerActivity)target;
                // Any pinch hides the viewer's controls and then scales the touch layout within
                // 0.8 to 3.5. For example, 3.0 times 1.25 gives 3.75, which is clamped to 3.5.
                activity.backButton.setVisibility(View.GONE);
                activity.extraLayout.setVisibility(View.GONE);
                activity.playButton.setVisibility(View.GONE);
                activity.controlsShown = false;
                activity.scaleFactor *= scaleGestureDetector.getScaleFactor();
                activity.scaleFactor = Math.max(0.8f, Math.min(activity.scaleFactor, 3.5f));
                activity.touchLayout.setScaleX(activity.scaleFactor);
                activity.touchLayout.setScaleY(activity.scaleFactor);

                return super.onScale(scaleGestureDetector);
            }

            default:
            {
                GestureCropImageView cropImageView = (GestureCropImageView)target;
                float scaleFactor = scaleGestureDetector.getScaleFactor();

                // Each step's raw factor is passed on with the stored midpoint, and this class
                // applies no clamp.
                cropImageView.postScale(
                        scaleFactor,
                        cropImageView.midPointX,
                        cropImageView.midPointY);

                return true;
            }
        }
    }

    @Override
    public void onScaleEnd (@Nullable ScaleGestureDetector scaleGestureDetector) {
        switch (mode) {
            case 0:
            {
                super.onScaleEnd(scaleGestureDetector);

                LiveTVActivity activity = (LiveTVActivity)target;

                // hide the zoom percentage
                activity.footerView.setVisibility(View.GONE);
                // Shows the menu again, which onScale hid while the percentage was on screen.
                activity.findViewById(R.id.menu).setVisibility(View.VISIBLE);

                break;
            }

            default:
            {
                super.onScaleEnd(scaleGestureDetector);
            }
        }
    }
}
