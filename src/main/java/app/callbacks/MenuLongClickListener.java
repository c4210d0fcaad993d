/*
 * Handles long presses for three screens, and the action number decides both which activity the
 * stored host is cast to and what happens. On the home screen it gates news uploads, on the
 * profile screen it shows the profile picture enlarged, and on the radio screen it plays a
 * station. The host must be the activity type that the action expects, or the cast throws.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.ProfileActivity;
import com.galsara.live.tv.activity.RadioActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.firebase.firestore.FirebaseFirestore;

public final class MenuLongClickListener implements View.OnLongClickListener {

    public final int action;
    public final AppCompatActivity host;

    public MenuLongClickListener(AppCompatActivity baseActivity, int action) {
        this.action = action;
        this.host = baseActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        AppCompatActivity baseActivity = this.host;
        switch (action) {
            case 0: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                HomeActivity homeActivity = (HomeActivity) baseActivity;
                // Only logged-in, verified reporters may upload news
                if (!AppUtils.isUserLoggedIn() || homeActivity.phoneInfo.matches("no_record")) {
                    // matches takes a regular expression, but "no_record" has no special
                    // characters, so the check is an exact comparison with that marker. Signed-out
                    // users get a login prompt whose Login button goes to HomeDialogListener
                    // action 2.
                    AlertDialog.Builder builder = new AlertDialog.Builder(homeActivity);
                    builder.setTitle("Login Required").setMessage("Please login to Upload news Video & Article").setIcon(R.drawable.ic_news).setPositiveButton("Login", new HomeDialogListener(homeActivity, 2)).setNegativeButton("Cancel", new DialogDismissListener(3));
                    builder.create().show();
                } else if (homeActivity.isReporter) {
                    // A loading dialog is shown first, then the user's users_info entry is looked
                    // up by phone number, and HomeLoadListener action 4 receives the query result.
                    AppUtils.showLoadingDialog(homeActivity);
                    FirebaseFirestore.getInstance().collection("users_info").whereEqualTo("mobileNo", homeActivity.phoneInfo).get().addOnCompleteListener(new HomeLoadListener(homeActivity, 4));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(homeActivity);
                    builder.setTitle("Contact us for verification").setMessage("If you are interested in Publishing News Article. Verify your account as Reporter or journalist.").setIcon(R.drawable.ic_verify_user).setPositiveButton("Okay", new DialogDismissListener(2));
                    builder.create().show();
                }
                // Returning true consumes the long press, so the view's normal click does not also
                // fire on release.
                return true;
            }
            case 1: {
                int initialIndex = ProfileActivity.INITIAL_INDEX;
                ProfileActivity activity = (ProfileActivity) baseActivity;
                Dialog dialog = new Dialog(activity);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // requestWindowFeature must come before setContentView; calling it after content
                // has been added throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ImageView imageView = new ImageView(activity);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // The 1000 pixel minimum keeps a small image large in the preview, and FIT_CENTER
                // scales it without cropping.
                imageView.setMinimumWidth(1000);
                imageView.setMinimumHeight(1000);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(activity).load(activity.imageUri).into(imageView);
                dialog.setContentView(imageView);
                dialog.show();
                // Returning false leaves the long press unconsumed, so a normal click handler on
                // the view may still run.
                return false;
            }
            default: {
                int defaultIndex = RadioActivity.DEFAULT_INDEX;
                ((RadioActivity) baseActivity).playStation(6);
                return true;
            }
        }
    }
}
