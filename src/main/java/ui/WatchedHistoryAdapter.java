/*
 * Shows watched items from three parallel lists: main ids, content ids and "position/duration"
 * strings. Each bind starts two asynchronous lookups, one for the item's info document and one for
 * its poster URL, and sets the progress bar at once. The click listener reads the title, URL and
 * access flag through holders that the info lookup fills in later.
 */
package ui;

import app.callbacks.ImageLoadSuccessListener;
import app.tv.ui.MovieAccessCheckListener;
import app.tv.ui.MoviePlayClickListener;
import app.tv.ui.WatchedViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.utility.AppUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class WatchedHistoryAdapter extends RecyclerView.Adapter<WatchedViewHolder> {
    public MovieActivity activity, context;
    public List watchedMainIds, watchedContentIds, watchedDurationList;

    @Override
    public final int getItemCount() {
        // The count comes from watchedMainIds alone, so the other two lists need at least as many
        // entries.
        return this.watchedMainIds.size();
    }

    @Override
    public final void onBindViewHolder(WatchedViewHolder holder, int position) {
        // The holders start as empty strings and false, and a click before the info lookup
        // completes sees those values.
        AtomicReference titleRef = new AtomicReference("");
        AtomicReference urlRef = new AtomicReference("");
        AtomicBoolean accessAllowed = new AtomicBoolean(false);
        AppUtils.getContentInfoDocument((String) this.watchedMainIds.get(position)).get()
                .addOnCompleteListener(new MovieAccessCheckListener(this, position, titleRef, urlRef, accessAllowed));
        AppUtils.getContentPicReference((String) this.watchedContentIds.get(position)).getDownloadUrl()
                .addOnSuccessListener(new ImageLoadSuccessListener(3, this, holder));

        // Expects whole numbers on both sides of a "/". For example, "1200/5400" sets position
        // 1200 and duration 5400. A string without "/" or with non-digits throws here.
        String[] durationParts = ((String) this.watchedDurationList.get(position)).split("/");
        holder.progressBar.setPosition(Long.parseLong(durationParts[0]));
        holder.progressBar.setDuration(Long.parseLong(durationParts[1]));

        holder.itemView.setOnClickListener(new MoviePlayClickListener(this, accessAllowed, titleRef, urlRef, durationParts));
    }

    @Override
    public final WatchedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context field rather than the parent's context, so that field must be
        // set before the first view is created.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_watched_history, parent, false);
        WatchedViewHolder holder = new WatchedViewHolder(view);
        holder.posterView = view.findViewById(R.id.watchedPoster);
        holder.progressBar = view.findViewById(R.id.watchedProgress);
        return holder;
    }
}
