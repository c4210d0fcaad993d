/*
 * Handles the confirm button of an episode-delete dialog. Only a user whose phone equals one fixed
 * number may delete. Episode 0 may be deleted only when it is the last one left, because its id
 * names the whole record. When deletion is allowed, it shows a progress dialog, deletes the
 * episode's video file, and hands off to DeleteContentSuccessListener for the rest.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.Task;

public final class DeleteEpisodeClickListener implements DialogInterface.OnClickListener {
    public final MovieDetailsActivity activity;
    public final int position;

    public DeleteEpisodeClickListener(MovieDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!activity.userPhone.equals("+15550100100")){
            AppUtils.showTimedDialog(activity, R.drawable.timed_dialog_background, 2131230926,"Access Denied","You cannot delete Episodes contact us.",2000);
        }else{
            // For example, with three episodes position 0 is refused but position 2 goes ahead;
            // with one episode position 0 goes ahead and deletes the whole record.
            if (position == 0 && activity.movieModel.getContentId().size()>1){
                AppUtils.showTimedDialog(activity, R.drawable.timed_dialog_background, 2131230926,"Access Denied","You cannot delete First episode without deleting others", 3000);
            } else{
                ProgressDialog d = new ProgressDialog(activity);
                d.setMessage("Deleting...");
                // Not cancelable, so it stays up until DeleteCompleteListener dismisses it at the
                // end of the chain.
                d.setCancelable(false);
                d.show();
                Task videoDelete =
                AppUtils.getContentVideoReference(activity.movieModel.getContentId().get(position)).delete().addOnSuccessListener(new DeleteContentSuccessListener(position, d, activity));
                // an outside link has no stored video: go on to delete the rest as after a deleted video
                videoDelete.addOnFailureListener(e -> new DeleteContentSuccessListener(position, d, activity).onSuccess(null));
            }
        }
    }
}
