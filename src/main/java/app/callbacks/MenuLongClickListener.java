package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.compat.AlertBuilder;
import app.compat.BaseActivity;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.ProfileActivity;
import com.galsara.live.tv.activity.RadioActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.firebase.firestore.FirebaseFirestore;

public final class MenuLongClickListener implements View.OnLongClickListener {

    public final int action;
    public final BaseActivity host;

    public MenuLongClickListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.host = baseActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        BaseActivity baseActivity = this.host;
        switch (action) {
            case 0: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                HomeActivity homeActivity = (HomeActivity) baseActivity;
                // Only logged-in, verified reporters may upload news
                if (!AppUtils.isUserLoggedIn() || homeActivity.phoneInfo.matches("no_record")) {
                    AlertBuilder builder = new AlertBuilder(homeActivity);
                    builder.setTitle("Login Required").message("Please login to Upload news Video & Article").icon(R.drawable.ic_news).positiveButton("Login", new HomeDialogListener(homeActivity, 2)).negativeButton("Cancel", new DialogDismissListener(3));
                    builder.create().show();
                } else if (homeActivity.isReporter) {
                    AppUtils.showLoadingDialog(homeActivity);
                    FirebaseFirestore.b().a("users_info").g(homeActivity.phoneInfo, "mobileNo").b().addOnCompleteListener(new HomeTaskListener2(homeActivity, 4));
                } else {
                    AlertBuilder builder = new AlertBuilder(homeActivity);
                    builder.setTitle("Contact us for verification").message("If you are interested in Publishing News Article. Verify your account as Reporter or journalist.").icon(R.drawable.ic_verify_user).positiveButton("Okay", new DialogDismissListener(2));
                    builder.create().show();
                }
                return true;
            }
            case 1: {
                int initialIndex = ProfileActivity.INITIAL_INDEX;
                ProfileActivity activity = (ProfileActivity) baseActivity;
                Dialog dialog = new Dialog(activity);
                dialog.getWindow().setBackgroundDrawableResource(17170445);
                dialog.requestWindowFeature(1);
                ImageView imageView = new ImageView(activity);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                imageView.setMinimumWidth(1000);
                imageView.setMinimumHeight(1000);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.b_2.b(activity).c(activity).m(activity.imageUri).y(imageView);
                dialog.setContentView(imageView);
                dialog.show();
                return false;
            }
            default: {
                int defaultIndex = RadioActivity.DEFAULT_INDEX;
                ((RadioActivity) baseActivity).playStation(7);
                return true;
            }
        }
    }
}
