/*
 * Lists the episodes of one MovieModel, whose content id, title, date, price, uploader and view
 * lists are parallel and indexed by row position. Binding a row loads its poster asynchronously
 * and decides from the price string whether playback is allowed. That decision also uses the
 * user's plan, the user's purchases and paidMovieIds. The row also shows watch progress and, for
 * the uploader in owner mode or for a fixed number, the view count. The access result, price parts
 * and resume position are captured in a MovieClickListener that hands them to the details activity
 * on tap.
 */
package app.tv.ui;

import app.callbacks.ImageLoadSuccessListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;

import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.model.UserModel;
import com.galsara.live.tv.utility.AppUtils;

import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Content ids checked for the last plan type; a row whose id is listed here counts as paid
     * for.
     */
    public List paidMovieIds;
    public MovieDetailsActivity detailsActivity;
    public boolean ownerMode;
    public MovieDetailsActivity context;

    public MovieModel movieModel;
    public UserModel user;

    @Override
    public final int getItemCount() {
        // The row count follows the content id list, so every other parallel list in the model
        // must be at least this long.
        return this.movieModel.getContentId().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean accessAllowed;
        MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        // The poster URL arrives later through ImageLoadSuccessListener, so the image can appear
        // after the rest of the row is filled.
        AppUtils.getContentPicReference((String) this.movieModel.getContentId().get(position)).getDownloadUrl().addOnSuccessListener(new ImageLoadSuccessListener(1, this, movieViewHolder));

        movieViewHolder.titleView.setText((CharSequence) this.movieModel.getMovieTitle().get(position));
        movieViewHolder.dateDurationView.setText((CharSequence) this.movieModel.getDateDuration().get(position));

        // A price of the form type/amount splits into the type at index 0 and the amount at index
        // 1. MovieClickListener reads index 1 on every tap, so each price string needs a "/".
        String[] priceParts = ((String) this.movieModel.getFreePaid().get(position)).split("/");

        long watchedPosition = 0;
        // The first plan type always allows playback and hides both status views.
        if (priceParts[0].equals(AppUtils.planTypes[0])) {
            accessAllowed = true;
            movieViewHolder.statusText.setVisibility(View.GONE);
            movieViewHolder.statusIcon.setVisibility(View.GONE);
        } else if (priceParts[0].equals(AppUtils.planTypes[1])) {
            movieViewHolder.statusText.setVisibility(View.GONE);
            movieViewHolder.statusIcon.setVisibility(View.VISIBLE);
            // Subscription type: allowed only when the plan amount is above zero and the validity
            // timestamp, compared with the clock in milliseconds, has not passed. The icon shows
            // which case applies.
            if (Integer.parseInt(this.user.getPlanAmount()) <= 0 || Long.parseLong(this.user.getValidity()) < System.currentTimeMillis()) {
                accessAllowed = false;
                movieViewHolder.statusIcon.setImageResource(2131230915);
            } else {
                accessAllowed = true;
                movieViewHolder.statusIcon.setImageResource(2131231566);
            }
        } else if (priceParts[0].equals(AppUtils.planTypes[2])) {
            // Per-item purchase: allowed when the user's movie list holds this content id;
            // otherwise the type and rupee amount are shown.
            accessAllowed = this.user.getMovieList().contains(this.movieModel.getContentId().get(position));
            if (accessAllowed) {
                movieViewHolder.statusText.setVisibility(View.GONE);
                movieViewHolder.statusIcon.setVisibility(View.VISIBLE);
                movieViewHolder.statusIcon.setImageResource(2131231566);
            } else {
                movieViewHolder.statusText.setText(priceParts[0] + " ₹" + priceParts[1]);
                movieViewHolder.statusText.setVisibility(View.VISIBLE);
                movieViewHolder.statusIcon.setVisibility(View.GONE);
            }
        } else if (priceParts[0].equals(AppUtils.planTypes[3])) {
            // This type is checked against paidMovieIds rather than the user's own list; when it
            // is locked, only the type is shown.
            accessAllowed = this.paidMovieIds.contains(this.movieModel.getContentId().get(position));
            if (accessAllowed) {
                movieViewHolder.statusText.setVisibility(View.GONE);
                movieViewHolder.statusIcon.setVisibility(View.VISIBLE);
                movieViewHolder.statusIcon.setImageResource(2131231566);
            } else {
                movieViewHolder.statusText.setText(priceParts[0]);
                movieViewHolder.statusText.setVisibility(View.VISIBLE);
                movieViewHolder.statusIcon.setVisibility(View.GONE);
            }
        } else {
            // An unknown price type blocks playback and leaves the status views as they already
            // were.
            accessAllowed = false;
        }

        // Progress entries are "position/duration" strings parallel to the watched id list. For
        // example, "90000/3600000" puts the bar at 90000 of 3600000 and resumes from 90000.
        boolean contains = this.user.getWatchedContentIds().contains(this.movieModel.getContentId().get(position));
        if (contains) {
            movieViewHolder.progressBar.setVisibility(View.VISIBLE);
            List watchedContentIds = this.user.getWatchedContentIds();
            String contentId = (String) this.movieModel.getContentId().get(position);
            // Falls back to the first entry when the id is not found
            int index = 0;
            while (true) {
                if (index >= watchedContentIds.size()) {
                    index = 0;
                    break;
                } else if (((String) watchedContentIds.get(index)).equals(contentId)) {
                    break;
                } else {
                    index++;
                }
            }
            String[] durationParts = ((String) this.user.getWatchedDurationList().get(index)).split("/");
            watchedPosition = Long.parseLong(durationParts[0]);
            movieViewHolder.progressBar.setPosition(Long.parseLong(durationParts[0]));
            movieViewHolder.progressBar.setDuration(Long.parseLong(durationParts[1]));
        } else {
            movieViewHolder.progressBar.setVisibility(View.GONE);
        }

        // && binds before ||, so the count shows in owner mode on rows the user uploaded, and for
        // the fixed number in every mode.
        if (this.ownerMode && ((String) this.movieModel.getUploaderPhone().get(position)).equals(this.user.getMobileNo()) || this.user.getMobileNo().equals("+915550000000")) {
            movieViewHolder.viewsView.setVisibility(View.VISIBLE);
            movieViewHolder.viewsView.setText(AppUtils.formatCount(Long.parseLong((String) this.movieModel.getViews().get(position))));
        } else {
            movieViewHolder.viewsView.setVisibility(View.GONE);
        }

        // watchedPosition stays 0 for unwatched rows, so they start from the beginning.
        movieViewHolder.itemView.setOnClickListener(new MovieClickListener(this, position, accessAllowed, priceParts, watchedPosition));

        movieViewHolder.itemView.setOnLongClickListener(new MovieLongClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(2131558495, (ViewGroup) null, false);
        MovieViewHolder movieViewHolder = new MovieViewHolder(view);
        movieViewHolder.posterView = (ImageView) view.findViewById(2131362485);
        movieViewHolder.titleView = (TextView) view.findViewById(2131362716);
        movieViewHolder.dateDurationView = (TextView) view.findViewById(2131362065);
        movieViewHolder.statusText = (TextView) view.findViewById(2131362502);
        movieViewHolder.statusIcon = (ImageView) view.findViewById(2131362503);
        movieViewHolder.viewsView = (TextView) view.findViewById(2131362785);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131362280);
        movieViewHolder.progressBar = (DefaultTimeBar) view.findViewById(2131362288);
        return movieViewHolder;
    }
}
