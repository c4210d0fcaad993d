/*
 * On tap, plays a watched-history entry if the shared access flag allows it, using the title and
 * URL that MovieAccessCheckListener filled in and resuming from the saved position. Otherwise it
 * shows the activity's subscription-expired dialog.
 */
package app.tv.ui;

import ui.WatchedHistoryAdapter;

import android.view.View;

import com.galsara.live.tv.utility.AppUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MoviePlayClickListener implements View.OnClickListener {
    public final WatchedHistoryAdapter owner;
    public final AtomicBoolean accessAllowed;
    public final AtomicReference titleRef;
    public final AtomicReference urlRef;
    public final String[] durationParts;

    public MoviePlayClickListener(WatchedHistoryAdapter owner, AtomicBoolean accessAllowed, AtomicReference titleRef, AtomicReference urlRef, String[] durationParts) {
        this.owner = owner;
        this.accessAllowed = accessAllowed;
        this.titleRef = titleRef;
        this.urlRef = urlRef;
        this.durationParts = durationParts;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getClass();
        // If the access lookup has not completed yet, the flag still holds whatever value it was
        // created with.
        if (!this.accessAllowed.get()) {
            this.owner.activity.showSubscriptionExpiredDialog();
            return;
        }
        String title = (String) this.titleRef.get();
        String url = (String) this.urlRef.get();
        // durationParts is the watched "position/duration" entry and only its first part is used;
        // "90000/3600000" resumes at 90000.
        long watchedDuration = Long.parseLong(this.durationParts[0]);
        String mobileNo = this.owner.activity.user.getMobileNo();

        AppUtils.startMoviePlayer(
        this.owner.context,
        title,
        url,
        watchedDuration,
        mobileNo
        );
    }
}
