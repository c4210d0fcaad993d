/*
 * Completes a Firestore document read for one watched-history row, turning the document into a
 * MovieModel and finding the episode whose content id matches the row's watched id. It stores that
 * episode's title and URL in shared references. It sets access from the price type like
 * EpisodeAdapter, except that the last plan type is also tested against the user's own movie list.
 * A MoviePlayClickListener given the same holders reads them on tap, so until this callback runs
 * they keep their initial values.
 */
package app.tv.ui;

import ui.WatchedHistoryAdapter;

import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MovieAccessCheckListener implements OnCompleteListener {
    public final AtomicBoolean accessAllowed;
    public final WatchedHistoryAdapter owner;
    public final int position;
    public final AtomicReference titleRef;
    public final AtomicReference urlRef;

    public MovieAccessCheckListener(WatchedHistoryAdapter owner, int position, AtomicReference titleRef, AtomicReference urlRef, AtomicBoolean accessAllowed) {
        this.owner = owner;
        this.position = position;
        this.titleRef = titleRef;
        this.urlRef = urlRef;
        this.accessAllowed = accessAllowed;
    }

    @Override
    public final void onComplete(Task task) {
        this.owner.getClass();
        // A failed read leaves all three holders untouched; a document that does not exist only
        // clears access.
        if (task.isSuccessful()) {
            MovieModel movieModel = (MovieModel) ((DocumentSnapshot) task.getResult()).toObject(MovieModel.class);
            if (movieModel != null) {
                List contentId = movieModel.getContentId();
                String targetId = (String) this.owner.watchedContentIds.get(this.position);
                // Falls back to the first entry when the id is not found
                int index = 0;
                // For example, ids [a, b, c] with watched id c end the loop at candidate 2, so
                // index 2 selects the title, URL and price.
                int candidate = 0;
                while (true) {
                    if (candidate >= contentId.size()) {
                        break;
                    } else if (((String) contentId.get(candidate)).equals(targetId)) {
                        index = candidate;
                        break;
                    } else {
                        candidate++;
                    }
                }
                String[] parts = ((String) movieModel.getFreePaid().get(index)).split("/");
                String title = (String) movieModel.getMovieTitle().get(index);
                this.titleRef.set(title);
                String url = (String) movieModel.getMovieUrl().get(index);
                this.urlRef.set(url);
                boolean allowed = false;
                if (parts[0].equals(AppUtils.planTypes[0])) {
                    this.accessAllowed.set(true);
                } else if (parts[0].equals(AppUtils.planTypes[1])) {
                    AtomicBoolean result = this.accessAllowed;
                    // Access needs a positive plan amount and a validity time in milliseconds not
                    // earlier than now; allowed starts false, so every other case stores false.
                    if (Integer.parseInt(this.owner.activity.user.getPlanAmount()) > 0 && Long.parseLong(this.owner.activity.user.getValidity()) >= System.currentTimeMillis()) {
                        allowed = true;
                    }
                    result.set(allowed);
                } else if (parts[0].equals(AppUtils.planTypes[2])) {
                    this.accessAllowed.set(this.owner.activity.user.getMovieList().contains(movieModel.getContentId().get(index)));
                } else if (parts[0].equals(AppUtils.planTypes[3])) {
                    // Both purchase types here are tested against the user's movie list.
                    this.accessAllowed.set(this.owner.activity.user.getMovieList().contains(movieModel.getContentId().get(index)));
                } else {
                    this.accessAllowed.set(false);
                }
            } else {
                this.accessAllowed.set(false);
            }
        }
    }
}
