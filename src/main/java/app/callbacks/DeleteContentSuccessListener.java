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
    public final void onSuccess(Object obj) {
        MovieDetailsActivity activity = this.activity;
        AppUtils.getContentPicReference(activity.movieModel.getContentId().get(this.position)).delete();
        ProgressDialog progressDialog = this.dialog;
        int i = this.position;
        if (i == 0) {
            AppUtils.getContentInfoDocument(activity.movieModel.getContentId().get(0)).delete().addOnCompleteListener(new DeleteCompleteListener(0, progressDialog, activity));
        } else {
            activity.movieModel.getMovieTitle().remove(i);
            activity.movieModel.getTopicTag().remove(i);
            activity.movieModel.getCategory().remove(i);
            activity.movieModel.getDateDuration().remove(i);
            activity.movieModel.getShortDesc().remove(i);
            activity.movieModel.getContentId().remove(i);
            activity.movieModel.getUploaderPhone().remove(i);
            activity.movieModel.getMovieUrl().remove(i);
            activity.movieModel.getViews().remove(i);
            activity.movieModel.getRevenue().remove(i);
            activity.movieModel.getFreePaid().remove(i);
            AppUtils.getContentInfoDocument(activity.movieModel.getContentId().get(0)).set(activity.movieModel).addOnCompleteListener(new DeleteCompleteListener(1, progressDialog, activity));
        }
    }
}
