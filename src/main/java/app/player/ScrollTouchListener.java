/*
 * Routes raw touches to the detectors held by the target activity, with mode selecting the cast.
 * The live TV and status viewer branches feed both the scale detector and the gesture detector.
 * The video player branch feeds only the gesture detector, but it also arms gestures on press and
 * resets swipe state and indicators on release. The first two branches return false and leave the
 * event to the view, while the status viewer branch returns true and consumes every touch.
 */
package app.player;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.common.PlaybackParameters;

import com.galsara.live.tv.player.LiveTVActivity;
import com.galsara.live.tv.player.PlayerActivity;
import com.galsara.live.tv.status.activity.ViewerActivity;

// Touch listener handing the touches to the gesture detectors of the live TV player (mode 0),
// the video player (mode 1) and the status viewer (mode 2)
public final class ScrollTouchListener implements View.OnTouchListener
{
    public final int mode;

    public final KeyEvent.Callback target;

    public ScrollTouchListener (KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
            {
                LiveTVActivity activity = (LiveTVActivity)target;
                // The scale detector sees each event before the gesture detector, and pinchHandled
                // is reset after both have run, on every event.
                activity.scaleDetector.onTouchEvent(motionEvent);
                activity.gestureDetector.onTouchEvent(motionEvent);
                activity.pinchHandled = false;

                return false;
            }

            case 1:
            {
                PlayerActivity activity = (PlayerActivity)target;
                // gesturesEnabled is set on ACTION_DOWN before the detector runs, so it is already
                // true when the detector handles the down event; it is cleared again on ACTION_UP.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.gesturesEnabled = true;
                }
                activity.gestureDetector.onTouchEvent(motionEvent);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // End the swipe: resume after a seek, leave double speed, hide the indicators
                    if (activity.horizontalSwipeActive) {
                        activity.player.play();
                    }
                    if (activity.lockOverlayLayout.getVisibility() == View.VISIBLE) {
                        activity.lockOverlayLayout.setVisibility(View.GONE);
                        // playbackSpeed holds the last speed picked through
                        // PlaybackUtils.applySpeed, so release returns to that speed rather than
                        // to normal speed.
                        activity.player.setPlaybackParameters(new PlaybackParameters(activity.playbackSpeed));
                    }
                    activity.gesturesEnabled = false;
                    activity.horizontalSwipeActive = false;
                    activity.verticalSwipeActive = false;
                    activity.volumeIconLayout.setVisibility(View.GONE);
                    activity.volumeProgressLayout.setVisibility(View.GONE);
                    activity.brightnessProgressLayout.setVisibility(View.GONE);
                    // PlayerTask kind 2 runs one second after release on the calling thread's
                    // looper.
                    new Handler().postDelayed(new PlayerTask(activity, 2), 1000L);
                }

                return false;
            }

            default:
            {
                ViewerActivity activity = (ViewerActivity)target;
                activity.scaleDetector.onTouchEvent(motionEvent);
                activity.gestureDetector.onTouchEvent(motionEvent);

                return true;
            }
        }
    }
}
