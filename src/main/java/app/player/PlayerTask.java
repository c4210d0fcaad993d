/*
 * Runnable whose mode, fixed at construction, picks one small action on the player activity:
 * counting a view for the current item, or hiding the info view or the volume indicator layout.
 */
package app.player;

import android.view.View;

import com.galsara.live.tv.player.PlayerActivity;
import com.galsara.live.tv.utility.AppUtils;

public final class PlayerTask implements Runnable
{
    public final int mode;

    public final PlayerActivity activity;

    public PlayerTask (PlayerActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode)
        {
            case 0:
                // Count one more view for the current item and store it
                PlayerActivity playerActivity = activity;
                // For network streams only, the count stored at the current position is parsed,
                // incremented, written back as a string, and the whole item is saved to the
                // document keyed by its first content id.
                if (playerActivity.fromNetworkStream)
                {
                    int count = Integer.parseInt((String) playerActivity.movie.getViews().get(playerActivity.position));
                    playerActivity.movie.getViews().set(playerActivity.position, String.valueOf(count + 1));
                    AppUtils.getContentInfoDocument((String) playerActivity.movie.getContentId().get(0)).set(playerActivity.movie);
                }
                break;

            case 1:
                activity.infoView.setVisibility(View.GONE);

                break;

            case 2:
                activity.volumeIndicatorLayout.setVisibility(View.GONE);

                break;

            default:
                // Any mode other than 0 to 2 hides the info view, just as mode 1 does.
                activity.infoView.setVisibility(View.GONE);
        }
    }
}
