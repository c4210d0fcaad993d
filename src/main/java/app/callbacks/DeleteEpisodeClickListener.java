package app.callbacks;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;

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
            AppUtils.showTimedDialog(activity, R.drawable._245652_glu, 2131230926,"Access Denied","You cannot delete Episodes contact us.",2000);
        }else{
            if (position == 0 && activity.movieModel.getContentId().size()>1){
                AppUtils.showTimedDialog(activity, R.drawable._245652_glu, 2131230926,"Access Denied","You cannot delete First episode without deleting others", 3000);
            } else{
                ProgressDialog d = new ProgressDialog(activity);
                d.setMessage("Deleting...");
                d.setCancelable(false);
                d.show();
                AppUtils.getContentVideoReference(activity.movieModel.getContentId().get(position)).b().addOnSuccessListener(new DeleteContentSuccessListener(position, d, activity));
            }
        }
    }
}
