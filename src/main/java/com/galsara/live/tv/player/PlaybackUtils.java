/*
 * Static helpers for the player screen. One applies a playback speed to the activity's player and
 * saved state; the other turns milliseconds into a clock string.
 */
package com.galsara.live.tv.player;

import android.os.Handler;
import android.view.View;

import androidx.media3.common.PlaybackParameters;

import app.player.PlayerTask;

import java.util.Locale;

public final class PlaybackUtils {
    // Plays at the picked speed, remembers the pick and shows its name and note for a moment
    public static void applySpeed(PlayerActivity activity, float speed, String title, String description, int choice) {
        activity.playbackSpeed = speed;
        activity.player.setPlaybackParameters(new PlaybackParameters(speed));
        // Stores the choice index, not the speed, under this key; the speed itself is kept only in
        // the activity field.
        activity.prefsEditor.putInt("Playback_speed_select_background", choice);
        activity.prefsEditor.apply();
        activity.infoView.setText(title + "\n" + description);
        activity.infoView.setVisibility(View.VISIBLE);
        // PlayerTask kind 1 runs three seconds later, after the info text has been shown.
        new Handler().postDelayed(new PlayerTask(activity, 1), 3000L);
    }

    // Position as [h:]mm:ss
    public static String formatPosition(long millis) {
        long seconds = millis / 1000;
        // Hours appear only from 3600 seconds up: 3,725,000 ms gives 1:02:05 and 65,000 ms gives
        // 01:05, and below an hour the minutes are not capped.
        if (seconds >= 3600) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
