/*
 * Closes the dialog whose button was pressed, and the action number chosen by the caller selects
 * the branch. Most branches end in dismiss, while action 15 uses cancel instead; values 14, 16,
 * 17, 18 and anything above 18 take the plain dismiss path. The instance keeps no state besides
 * the action, so one listener can serve any number of buttons.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.galsara.live.tv.activity.HistoryActivity;
import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.activity.ProfileActivity;
import com.galsara.live.tv.player.LiveTVActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Callers in this document pass 2 and 3 for the home screen's prompts and 15 for the Close
     * button of the playback error dialog; there is no range check, because every unmatched value
     * falls to the default.
     */
    public final int action;

    public DialogDismissListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0: {
                int defaultFlag = HistoryActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                int defaultFlag = MovieActivity.defaultFlag;
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                int defaultFlag = MovieActivity.defaultFlag;
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                int defaultFlag = MovieActivity.defaultFlag;
                return;
            }
            case 7: {
                int initialIndex = MovieDetailsActivity.INITIAL_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 8: {
                int initialIndex = MovieDetailsActivity.INITIAL_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 9: {
                int initialIndex = MovieDetailsActivity.INITIAL_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 10: {
                int initialIndex = MovieDetailsActivity.INITIAL_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 11: {
                int initialIndex = MovieDetailsActivity.INITIAL_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 12: {
                int initialIndex = ProfileActivity.INITIAL_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 13: {
                int defaultPosition = LiveTVActivity.defaultPosition;
                dialogInterface.dismiss();
                return;
            }
            case 14:
                dialogInterface.dismiss();
                return;
            case 15:
                // Unlike dismiss, cancel first runs the dialog's OnCancelListener if one is set
                // and then closes the dialog, so code listening for cancellation learns that the
                // error dialog was closed.
                dialogInterface.cancel();
                return;
            case 16:
                dialogInterface.dismiss();
                return;
            case 17:
                dialogInterface.dismiss();
                return;
            case 18:
                dialogInterface.dismiss();
                return;
            // Any action not listed above, including a negative number, reaches this branch and
            // closes the dialog in the same way as the numbered branches.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
