/*
 * Routes gesture callbacks to one of several screens using the mode fixed at construction. Each
 * branch casts the target to the type its mode expects, so a mismatched pair throws
 * ClassCastException on the first gesture that branch handles. Most of the work is for the video
 * player. onDown zeroes its accumulated scroll distances, and onScroll adds each move to them.
 * Past a threshold, a vertical swipe becomes one brightness or volume step and a horizontal swipe
 * a one-second seek, after which that distance resets. Each kind of swipe is refused while the
 * flag set by the other kind is on.
 */
package app.player;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.SeekParameters;

import com.galsara.live.tv.R;
import com.galsara.live.tv.player.LiveTVActivity;
import com.galsara.live.tv.player.PlaybackUtils;
import com.galsara.live.tv.player.PlayerActivity;
import com.galsara.live.tv.status.activity.ViewerActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import crop.ZoomRunnable;

// Gesture listener shared by the live TV player (mode 0), the video player (mode 1),
// the status viewer (mode 2) and the crop image view (mode 3)
public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener
{
    /**
     * Selects the branch in every callback; modes without a case in a callback get the default
     * gesture behaviour.
     */
    public final int mode;

    /**
     * Screen or view the gestures act on, typed only as KeyEvent.Callback, so each branch casts it
     * to its own type.
     */
    public final KeyEvent.Callback target;

    public PlayerGestureListener (KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent motionEvent) {
        switch (mode) {
            case 0:
            {
                LiveTVActivity liveActivity = (LiveTVActivity)target;
                // Double taps before the first frame is rendered are ignored.
                if (liveActivity.firstFrameRendered) {
                    liveActivity.toggleFullscreen();
                }

                // Returns the base result, so the double tap is not reported as consumed.
                return super.onDoubleTap(motionEvent);
            }

            case 1:
            {
                PlayerActivity activity = (PlayerActivity)target;
                // Width is re-read from the system display metrics on each double tap and cached
                // on the activity. For width 1080, only taps strictly between 432 and 648 px
                // toggle playback.
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                activity.screenWidth = screenWidth;
                // Double tap in the middle fifth of the screen toggles play/pause
                if (motionEvent.getX() > activity.screenWidth * 2.0f/5 && motionEvent.getX() < activity.screenWidth * 3.0f/5)
                {
                    if (!activity.isLocked)
                    {
                        // Height stretches from zero to full while width stays fixed, run over 600
                        // ms on the play/pause icon.
                        Animation pulse = new ScaleAnimation(1f, 1f, -0f, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
                        pulse.setDuration(600);
                        // Pausing shows the play icon; resuming shows the pause icon and also
                        // hides the controller.
                        if(activity.player.isPlaying()) {
                            activity.player.pause();
                            activity.playPauseIcon.setImageResource(R.drawable.ic_play_arrow);
                            activity.playPauseIcon.startAnimation(pulse);
                        } else {
                            activity.playPauseIcon.setImageResource(R.drawable.ic_pause);
                            activity.player.play();
                            activity.playPauseIcon.startAnimation(pulse);
                            activity.playerView.hideController();
                        }
                    }
                }

                return super.onDoubleTap(motionEvent);
            }

            case 3:
            {
                // Zoom the crop image towards the tapped point
                GestureCropImageView cropImageView = (GestureCropImageView)target;
                // The target scale is capped at the view's maximum, and the runnable gets the
                // current scale plus the difference to reach. For example, current 1.0, target 3.0
                // and maximum 2.5 give a difference of 1.5, centred on the tapped point.
                float scale = cropImageView.getDoubleTapTargetScale();
                float x = motionEvent.getX();
                float y = motionEvent.getY();

                if (scale > cropImageView.getMaxScale())
                {
                    scale = cropImageView.getMaxScale();
                }
                // The runnable is stored in the view's zoomRunnable field and also posted to the
                // view's queue.
                cropImageView.post(cropImageView.zoomRunnable =
                        new ZoomRunnable(cropImageView,
                        cropImageView.getCurrentScale(), scale - cropImageView.getCurrentScale(), x, y));

                return super.onDoubleTap(motionEvent);
            }

            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public boolean onDown (@NonNull MotionEvent motionEvent) {
        switch (mode) {
            case 1:
            {
                PlayerActivity activity = (PlayerActivity)target;
                // Each touch starts with zero accumulated scroll, so the thresholds in onScroll
                // count from the finger-down point.
                activity.scrollDistanceY = 0f;
                activity.scrollDistanceX = 0f;

                return false;
            }

            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public void onLongPress (@NonNull MotionEvent motionEvent) {
        switch (mode) {
            case 1:
            {
                // Default long-press handling runs first; 2x applies only when the player is
                // unlocked and already playing.
                super.onLongPress(motionEvent);

                // Long press plays at double speed
                PlayerActivity activity = (PlayerActivity)target;
                if (!activity.isLocked && activity.player.isPlaying())
                {
                    activity.playerView.hideController();
                    // Gives 200 ms of vibration as feedback and shows the lock overlay layout. The
                    // 2x parameters are stored on the activity before they are applied to the
                    // player.
                    Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(200);
                    activity.lockOverlayLayout.setVisibility(View.VISIBLE);
                    activity.playbackParameters = new PlaybackParameters(2.0f);
                    activity.player.setPlaybackParameters(activity.playbackParameters);
                }

                break;
            }

            default:
                super.onLongPress(motionEvent);
        }
    }

    @Override
    public boolean onScroll (@NonNull MotionEvent motionEvent,
        @NonNull MotionEvent motionEvent2, float xDist, float yDist)
    {
        switch (mode) {
            case 1:
            {
                PlayerActivity activity = (PlayerActivity)target;
                // Distances add up over onScroll calls since the last onDown. Each applied step
                // zeroes its own axis, so one step fires per more than 17 px of vertical travel or
                // 30 px of horizontal travel.
                activity.scrollDistanceX = activity.scrollDistanceX + xDist;
                activity.scrollDistanceY = activity.scrollDistanceY + yDist;

                // Screen size is re-read from the system display metrics on every scroll and
                // cached on the activity.
                int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                activity.screenHeight = screenHeight;
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                activity.screenWidth = screenWidth;

                // Swipes starting within this band at the screen edges are ignored
                int edgeSize = (int) (50 * Resources.getSystem().getDisplayMetrics().density);
                // Here the test uses the first event, the finger-down point, and covers only the
                // top and bottom bands. At density 3 the band is 150 px, so on a 2400 px tall
                // screen a swipe starting above 150 or below 2250 returns false.
                if (motionEvent.getY() < edgeSize || motionEvent.getY() > activity.screenHeight - edgeSize)
                {
                    return false;
                }

                // While gestures are disabled or the player is locked nothing changes, though the
                // distances above still accumulate.
                if (activity.gesturesEnabled) {
                    if (!activity.isLocked)   // Mode is Unlocked
                    {
                        // Vertical swipe: brightness on the left half, volume on the right half
                        boolean verticalSwipe = Math.abs(xDist) < Math.abs(yDist);
                        // A move counts as vertical when its y distance is larger than its x
                        // distance. The step fires only after more than 17 px has accumulated and
                        // while no horizontal swipe is active.
                        if (verticalSwipe && activity.horizontalSwipeActive == false && Math.abs(activity.scrollDistanceY) > 17.0f)
                        {
                            if (activity.horizontalSwipeActive == true) {
                                return false;
                            } else {
                                // Marks a vertical swipe, which blocks seeking for later
                                // horizontal moves.
                                activity.verticalSwipeActive = true;

                                activity.volumeIconLayout.setVisibility(View.GONE);

                                if (motionEvent.getX() < activity.screenWidth / 2.0f)
                                {
                                    // Screen brightness
                                    int level;
                                    // yDist is positive when the finger moves up, so an upward
                                    // swipe raises the level by one per step.
                                    boolean swipeUp = yDist > 0f;
                                    if (swipeUp) {
                                        level = activity.brightnessLevel + 1;
                                    } else {
                                        level = activity.brightnessLevel - 1;
                                    }

                                    // The level stays within 0 to 50; a step past either end is
                                    // dropped and the old level is reused.
                                    if (level >= 0 && 50 >= level) {
                                        activity.brightnessLevel = level;
                                    }
                                    int brightness = activity.brightnessLevel;

                                    Window currentWindow = activity.getWindow();
                                    WindowManager.LayoutParams layoutParams = currentWindow.getAttributes();
                                    // Window brightness is the level times 0.02, so 50 gives 1.0,
                                    // 25 gives 0.5 and 0 gives 0.0.
                                    layoutParams.screenBrightness = 0.02f * brightness;
                                    currentWindow.setAttributes(layoutParams);

                                    activity.brightnessProgressLayout.setVisibility(View.VISIBLE);
                                    activity.volumeIndicatorLayout.setVisibility(View.VISIBLE);

                                    activity.brightnessProgressBar.setProgress(activity.brightnessLevel);
                                    activity.brightnessLabel.setText(" " + activity.brightnessLevel);
                                    StringBuilder indicator = new StringBuilder();
                                    indicator.append("Brightness :  ");
                                    indicator.append(activity.brightnessLevel);
                                    activity.indicatorText.setText(indicator.toString());
                                    // The level is saved under PlayerBrightness on every step.
                                    activity.prefsEditor.putInt("PlayerBrightness", activity.brightnessLevel);
                                    activity.prefsEditor.apply();
                                }
                                else    // Adjust volume
                                {
                                    // The music stream volume is read fresh on each step, and each
                                    // step moves one unit in the swipe direction.
                                    int streamVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    int volumeStep = -1;
                                    if (yDist > 0f) {
                                        volumeStep = 1;
                                    }

                                    // Syncs the tracked volume with the system volume unless the
                                    // system is at maximum and the tracked value is already at or
                                    // above it. In that case the boosted value above the system
                                    // range is kept.
                                    if (streamVolume < activity.maxVolume) {
                                        activity.currentVolume = streamVolume;
                                    } else if (activity.currentVolume < activity.maxVolume) {
                                        activity.currentVolume = streamVolume;
                                    }

                                    // With maxVolume 15, a tracked value of 15 plus one step gives
                                    // 16, which goes to the boost branch. A result below 0 or
                                    // above 25 changes nothing.
                                    int newVolume = activity.currentVolume + volumeStep;
                                    if (newVolume >= 0) {
                                        if (newVolume <= activity.maxVolume) {
                                            // Within the system range the stream volume is set
                                            // directly with no UI flags, and any existing boost is
                                            // cancelled with zero gain.
                                            activity.currentVolume = newVolume;
                                            activity.volumeProgressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.volprogress1));
                                            activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                                            // back at or below the system maximum: no boost
                                            if (activity.loudnessEnhancer != null) {
                                                activity.loudnessEnhancer.setTargetGain(0);
                                            }
                                        } else if (newVolume <= activity.maxVolume + 10) {
                                            // Up to 10 steps above the system maximum are boosted with a LoudnessEnhancer
                                            if (activity.loudnessEnhancer == null) {
                                                try {
                                                    activity.loudnessEnhancer = new LoudnessEnhancer(
                                                            activity.player.getAudioSessionId());
                                                    activity.loudnessEnhancer.setEnabled(true);
                                                } catch (Exception exception) {
                                                    exception.printStackTrace();
                                                }
                                            }
                                            // The first boost step only shows the warning and
                                            // leaves the volume unchanged. Later steps set a gain
                                            // of 200 millibels per step above maximum, so a
                                            // tracked 17 with maximum 15 gives 400.
                                            if (activity.boostWarningShown) {
                                                // Gain is set only while this enhancer has control
                                                // of the effect; otherwise the tracked volume does
                                                // not move.
                                                if (activity.loudnessEnhancer != null && activity.loudnessEnhancer.hasControl()) {
                                                    activity.currentVolume = newVolume;
                                                    activity.volumeProgressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.volprogressbg));
                                                    activity.loudnessEnhancer.setTargetGain((activity.currentVolume - activity.maxVolume) * 200);
                                                }
                                            } else {
                                                activity.boostWarningShown = true;
                                                Toast.makeText(activity, "Boost Audio 200%\nIt can harm your mobile speaker", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }

                                    activity.volumeProgressLayout.setVisibility(View.VISIBLE);
                                    activity.volumeIndicatorLayout.setVisibility(View.VISIBLE);
                                    // The bar range includes the 10 boost steps, so with maximum
                                    // 15 it runs from 0 to 25.
                                    activity.volumeProgressBar.setMax(activity.maxVolume + 10);
                                    activity.volumeProgressBar.setProgress(activity.currentVolume);
                                    activity.volumeValueText.setText(" " + activity.currentVolume);
                                    StringBuilder indicator = new StringBuilder();
                                    indicator.append("Volume :  ");
                                    indicator.append(activity.currentVolume);
                                    activity.indicatorText.setText(indicator.toString());

                                    if (activity.currentVolume == 0)
                                    {
                                        activity.volumeIcon.setImageResource(R.drawable.ic_volume_off);
                                    }
                                    else
                                    {
                                        activity.volumeIcon.setImageResource(R.drawable.ic_volume_up);
                                    }
                                }

                                // Resets only after a vertical step, so the next step needs
                                // another 17 px of travel.
                                activity.scrollDistanceY = 0f;
                            }
                        }
                        else    // Seek backward or forward
                        {
                            // Swipe X
                            boolean horizontalSwipe = Math.abs(yDist) < Math.abs(xDist);
                            // Reached by any move that does not take the vertical step, including
                            // short vertical moves. It seeks only for a mostly horizontal move,
                            // after more than 30 px has accumulated, with no vertical swipe
                            // active.
                            if (horizontalSwipe && activity.verticalSwipeActive == false && Math.abs(activity.scrollDistanceX) > 30.0F)
                            {
                                // Unlike vertical steps, seeks are also refused when the swipe
                                // began in the left or right edge band; the x distance is then not
                                // reset.
                                if (motionEvent.getX() < edgeSize || motionEvent.getX() > activity.screenWidth - edgeSize || activity.verticalSwipeActive)
                                {
                                    return false;
                                }
                                else
                                {
                                    activity.horizontalSwipeActive = true;
                                    activity.volumeProgressLayout.setVisibility(View.GONE);
                                    activity.brightnessProgressLayout.setVisibility(View.GONE);
                                    activity.volumeIndicatorLayout.setVisibility(View.GONE);
                                    // xDist is positive when the finger moves left, and that
                                    // counts as rewinding.
                                    boolean rewind = xDist > 0f;
                                    // The first seek step pauses playback, and this method does
                                    // not resume it.
                                    if (activity.player.isPlaying() ) {
                                        activity.player.pause();
                                    }

                                    // If the current item cannot be seeked, only a message is
                                    // shown and the position stays as it is.
                                    if (!activity.player.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)) {
                                        activity.volumeIndicatorLayout.setVisibility(View.VISIBLE);
                                        activity.indicatorText.setText(activity.getString(R.string.touching_arrow_most_start));
                                    } else {
                                        if (rewind) {
                                            // Seeks snap to the previous sync point when rewinding
                                            // and to the next one when going forward.
                                            activity.player.setSeekParameters(SeekParameters.PREVIOUS_SYNC);
                                            activity.seekIcon.setImageResource(R.drawable.ic_fast_rewind);
                                        } else {
                                            activity.player.setSeekParameters(SeekParameters.NEXT_SYNC);
                                            activity.seekIcon.setImageResource(R.drawable.ic_fast_forward);
                                        }

                                        activity.volumeIconLayout.setVisibility(View.VISIBLE);
                                        long currentPosition = activity.player.getCurrentPosition();
                                        long newPosition;
                                        // Each step moves one second, so a position of 12.5 s
                                        // becomes 11.5 s or 13.5 s.
                                        long seekStep = 1000L;

                                        if (rewind) {
                                            newPosition = currentPosition - seekStep;
                                        } else {
                                            newPosition = currentPosition + seekStep;
                                        }

                                        activity.player.seekTo(newPosition);
                                        activity.seekPositionText.setText(" [" + PlaybackUtils.formatPosition(newPosition) + "] ");
                                    }
                                }

                                // The x distance resets after every attempt past the threshold,
                                // including when the item cannot be seeked.
                                activity.scrollDistanceX = 0.0f;
                            }   // Swipe X end
                        }   // Seek end
                    }   // Mode is Unlocked
                }

                // Returns the base result, so the scroll is not reported as consumed.
                return super.onScroll(motionEvent, motionEvent2, xDist, yDist);
            }

            case 3:
            {
                GestureCropImageView cropImageView = (GestureCropImageView)target;
                // Pans by the negated distance so the image follows the finger, and returns true
                // to consume the scroll.
                cropImageView.postTranslate(-xDist, -yDist);

                return true;
            }

            default:
                return super.onScroll(motionEvent, motionEvent2, xDist, yDist);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (mode) {
            case 2:
            {
                // Middle third toggles the controls, left third goes back, right third goes forward
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                if (motionEvent.getX()>screenWidth*1.0f/3 && motionEvent.getX()<screenWidth*2.0f/3) {
                    ViewerActivity activity = (ViewerActivity)target;
                    if (!activity.controlsShown) {
                        activity.backButton.setVisibility(View.VISIBLE);
                        activity.extraLayout.setVisibility(View.VISIBLE);
                        activity.controlsShown = true;
                    } else {
                        // Hiding also hides the play button, which the showing branch does not
                        // bring back.
                        activity.backButton.setVisibility(View.GONE);
                        activity.extraLayout.setVisibility(View.GONE);
                        activity.playButton.setVisibility(View.GONE);
                        activity.controlsShown = false;
                    }
                } else if (motionEvent.getX()<screenWidth*1.0f/3) {
                    ViewerActivity activity = (ViewerActivity)target;
                    // Going back stops at index 0, and going forward stops at the last index of
                    // statuses; at either end a toast is shown instead.
                    if (activity.currentPosition!=0){
                        activity.currentPosition--;
                        activity.showCurrentStatus();
                    }else {
                        Toast.makeText(activity, "No more status available", Toast.LENGTH_SHORT).show();
                    }
                } else if (motionEvent.getX()>screenWidth*2.0f/3) {
                    ViewerActivity activity = (ViewerActivity)target;
                    if (activity.currentPosition!=activity.statuses.size()-1){
                        activity.currentPosition++;
                        activity.showCurrentStatus();
                    }else {
                        Toast.makeText(activity, "All statuses watched already", Toast.LENGTH_SHORT).show();
                    }
                }

                return super.onSingleTapConfirmed(motionEvent);
            }

            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }
}
