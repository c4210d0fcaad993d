/*
 * Click handler for option rows in the player's dialogs, where the mode fixed at construction
 * decides what a click does. Every mode first dismisses the dialog. It then resumes playback,
 * resets and saves the subtitle styling, or passes a playback speed, a title string, a description
 * string and a number from 1 to 8 to PlaybackUtils.applySpeed. Modes 3 to 9 and the default branch
 * map to 0.25x, 0.5x, 0.75x, 1x, 1.25x, 1.5x, 2x and 4x, with numbers 1 to 8 in that order. Mode 0
 * makes the same call as mode 6.
 */
package app.player;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import android.util.TypedValue;

import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import com.galsara.live.tv.R;
import com.galsara.live.tv.player.PlaybackUtils;
import com.galsara.live.tv.player.PlayerActivity;

import java.util.Objects;

// this class combines the logic from the listener classes used in PlayerActivity's dialogs
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value outside 0 to 9 reaches the default branch and sets 4x
     * speed.
     */
    public final int mode;

    public final Dialog dialog;

    public final PlayerActivity activity;

    public OptionClickListener(Dialog dialog, PlayerActivity activity, int mode)
    {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode)
        {
            case 0:
                dialog.dismiss();
                PlaybackUtils.applySpeed(activity, 1.0F, activity.getString(R.string.normal_speed), activity.getString(2131951939), 4);
                break;

            case 1:
            {
                dialog.dismiss();

                // Reset the subtitle size, colour and weight to their defaults
                PlayerActivity playerActivity = activity;
                // Playback resumes first; if the subtitle view is null, requireNonNull throws
                // before any style or preference is changed.
                playerActivity.player.play();
                SubtitleView subtitleView = Objects.requireNonNull(playerActivity.playerView.getSubtitleView());
                subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);

                // White text on a transparent background and window, with a black drop-shadow edge
                // and the normal default typeface.
                playerActivity.playerView.getSubtitleView().setStyle(
                        new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW, Color.BLACK, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)));
                // The stored values match the reset just applied: size 22, colour value 0 and bold
                // off.
                playerActivity.prefsEditor.putInt("SubtitleTextSize", 22);
                playerActivity.prefsEditor.putInt("Subtitle_TextColor", 0);
                playerActivity.prefsEditor.putBoolean("SubtitleTextBold", false);
                playerActivity.prefsEditor.apply();
            }

                break;

            case 2:
                dialog.dismiss();
                // This mode only closes the dialog and resumes playback, with no speed or style
                // change.
                activity.player.play();

                break;

            case 3:
                dialog.dismiss();
                PlaybackUtils.applySpeed(activity, 0.25F, activity.getString(R.string.super_slow_motion), activity.getString(R.string.reduces_approx), 1);

                break;

            case 4:
                dialog.dismiss();
                PlaybackUtils.applySpeed(activity, 0.5F, activity.getString(R.string.slow_motion), activity.getString(R.string.in_between), 2);

                break;

            case 5:
                dialog.dismiss();
                PlaybackUtils.applySpeed(activity, 0.75F, activity.getString(R.string.balance_reduced),  activity.getString(R.string.matches_human_standard), 3);

                break;

            case 6:
                dialog.dismiss();
                PlaybackUtils.applySpeed(activity, 1.0F, activity.getString(R.string.normal_speed), activity.getString(2131951939), 4);

                break;

            case 7:
                dialog.dismiss();
                PlaybackUtils.applySpeed(activity, 1.25F, activity.getString(R.string.balance_increased), activity.getString(R.string.auto_voice_filter), 5);

                break;

            case 8:
                dialog.dismiss();
                PlaybackUtils.applySpeed(activity, 1.5F, activity.getString(R.string.highly_increased), activity.getString(R.string.may_little_lag), 6);

                break;

            case 9:
                dialog.dismiss();
                PlaybackUtils.applySpeed(activity, 2.0F, activity.getString(R.string.fast_forward_x2),  activity.getString(2131952023), 7);

                break;

            // Reached for any negative mode and for mode 10 or above, giving the fastest option,
            // 4x.
            default:
                dialog.dismiss();
                PlaybackUtils.applySpeed(activity, 4.0F, activity.getString(R.string.fast_forward_x4), activity.getString(R.string.may_much_lag), 8);
        }
    }
}
