/*
 * Runs once an episode's video is gone and removes the rest of that episode: first its picture,
 * then the movie record is either deleted or rewritten. Episode 0's content id names the record,
 * so deleting episode 0 deletes the whole record. Any later episode is cut out of every parallel
 * list in the model, and the model is saved again under the first content id. Both paths pass the
 * same progress dialog to DeleteCompleteListener, which dismisses it.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnSuccessListener;

public final class DeleteContentSuccessListener implements OnSuccessListener {
    public final MovieDetailsActivity activity;
    public final int position;
    public final ProgressDialog dialog;

    public DeleteContentSuccessListener(int position, ProgressDialog dialog, MovieDetailsActivity activity) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object result) {
        MovieDetailsActivity activity = this.activity;
        // The picture delete is started but not waited on; the record step below goes ahead
        // whatever its result.
        AppUtils.getContentPicReference(activity.movieModel.getContentId().get(this.position)).delete();
        ProgressDialog progressDialog = this.dialog;
        int position = this.position;
        if (position == 0) {
            AppUtils.getContentInfoDocument(activity.movieModel.getContentId().get(0)).delete().addOnCompleteListener(new DeleteCompleteListener(0, progressDialog, activity));
        } else {
            // Each of these eleven lists is indexed by episode, so all of them lose the same
            // position to stay aligned. For example, removing position 2 from three episodes
            // leaves indexes 0 and 1, and get(0) below is still the record's id.
            activity.movieModel.getMovieTitle().remove(position);
            activity.movieModel.getTopicTag().remove(position);
            activity.movieModel.getCategory().remove(position);
            activity.movieModel.getDateDuration().remove(position);
            activity.movieModel.getShortDesc().remove(position);
            activity.movieModel.getContentId().remove(position);
            activity.movieModel.getUploaderPhone().remove(position);
            activity.movieModel.getMovieUrl().remove(position);
            activity.movieModel.getViews().remove(position);
            activity.movieModel.getRevenue().remove(position);
            activity.movieModel.getFreePaid().remove(position);
            AppUtils.getContentInfoDocument(activity.movieModel.getContentId().get(0)).set(activity.movieModel).addOnCompleteListener(new DeleteCompleteListener(1, progressDialog, activity));
        }
    }
}
