/*
 * One class serves three callback roles: swipe-to-refresh, activity results and player controller
 * visibility. The kind value chooses both the branch and the type the target is cast to. On
 * refresh, kind 0 reloads the history lists from preferences and stops the spinner at once, while
 * 14, 15 and any other value reload image, saved or video statuses and then post a
 * RunnableDispatcher with kind + 2. On results, kind 2 takes a picked image into the profile
 * screen, and kinds other than 1 and 2 treat the result as an article thumbnail Uri.
 */
package app.callbacks;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dispatch.RunnableDispatcher;
import app.status.ImageStatusFragment;
import app.status.SavedStatusFragment;
import app.status.VideoStatusFragment;

import com.galsara.live.tv.activity.HistoryActivity;
import com.galsara.live.tv.activity.ProfileActivity;
import com.galsara.live.tv.activity.WriteArticleActivity;
import com.galsara.live.tv.utility.AppUtils;

public final class RefreshResultListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback,
        PlayerView.ControllerVisibilityListener {
    public final Object target;
    public final int kind;

    public RefreshResultListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        // For example, kind 15 casts target to SavedStatusFragment and later posts
        // RunnableDispatcher(target, 17), while kind 3 falls to the default branch and needs a
        // VideoStatusFragment.
        switch (kind) {
            case 0: {
                HistoryActivity activity = (HistoryActivity) target;
                activity.historyTitles = AppUtils.getTitleHistory(activity.prefs);
                activity.historyTimes = AppUtils.getTimeHistory(activity.prefs);
                activity.historyUrls = AppUtils.getUrlHistory(activity.prefs);
                activity.adapter.notifyDataSetChanged();
                activity.refreshLayout.setRefreshing(false);
                // Returns early, so the history case never schedules the delayed dispatcher; its
                // spinner is stopped directly above instead.
                return;
            }
            case 14:
                ((ImageStatusFragment) target).loadStatuses();
                break;
            case 15: {
                SavedStatusFragment fragment = (SavedStatusFragment) target;
                // If the saved folder does not exist, nothing is reloaded, but the delayed
                // dispatcher below is still posted.
                if (fragment.savedDir.exists()) {
                    fragment.savedStatuses.clear();
                    fragment.loadSavedStatuses();
                }
                break;
            }
            default:
                ((VideoStatusFragment) target).loadStatuses();
                break;
        }
        // new Handler() binds to the calling thread's looper, which is the main thread for
        // SwipeRefreshLayout callbacks, and the task runs one second later.
        new Handler().postDelayed(new RunnableDispatcher(target, kind + 2), 1000L);
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 1:
                return;
            case 2: {
                ActivityResult activityResult = (ActivityResult) result;
                // Only a RESULT_OK result that carries an Intent is used; a cancelled or empty
                // result leaves the current profile image in place.
                if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
                    ProfileActivity activity = (ProfileActivity) target;
                    activity.imageUri = activityResult.getData().getData();
                    activity.profileImage.setImageURI(activity.imageUri);
                }
                return;
            }
            default:
                // A null result leaves the thumbnail unchanged; any non-null value must be a Uri,
                // or the cast throws.
                if (result != null) {
                    WriteArticleActivity activity = (WriteArticleActivity) target;
                    activity.thumbnailUri = (Uri) result;
                    activity.mediaPickButton.setImageURI(activity.thumbnailUri);
                }
        }
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
    }
}
