/*
 * Static helpers for PlayerActivity. One writes the current content id and player position to
 * preferences; the other shows a timed dialog when picture-in-picture is not available.
 */
package com.galsara.live.tv.player;

import android.content.SharedPreferences;

import com.galsara.live.tv.R;
import com.galsara.live.tv.utility.AppUtils;

public final class PlayerStateHelper {
    // Remembers what was playing and where, for the next start of the same content
    public static void savePlaybackState(PlayerActivity activity, SharedPreferences.Editor editor) {
        // The id comes from the movie's content id list at activity.position, so position must be
        // a valid index into that list.
        editor.putString("lastPlayed_video_path", activity.movie.getContentId().get(activity.position));
        editor.putLong("lastPlayedTime", activity.player.getCurrentPosition());
        editor.apply();
    }

    public static void handlePipUnavailable(PlayerActivity activity) {
        AppUtils.showTimedDialog(activity, R.drawable.phone5, R.drawable.bg_status_success_top, "Picture in Picture",
                "Your Device does not support this feature", 1000L);
    }
}
