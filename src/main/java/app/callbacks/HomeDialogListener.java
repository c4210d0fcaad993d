/*
 * Handles dialog button clicks on the home screen. The kind code passed to the constructor chooses
 * the action: kinds 0 and 2 open the login screen, and kind 1 requests the notification permission
 * through the activity's launcher and then closes the dialog. Any other kind opens the profile
 * screen with the activity's phone info.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.LoginActivity;
import com.galsara.live.tv.activity.ProfileActivity;

public final class HomeDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * The activity that is both the start point for each new screen and the owner of the
     * permission launcher and the phone info.
     */
    public final HomeActivity activity;

    public HomeDialogListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final HomeActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                return;
            }

            case 1:
                activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                dialog.dismiss();
                return;

            case 2: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                return;
            }

            default: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                final Intent intent = new Intent(activity, ProfileActivity.class);
                // The profile screen gets the phone info under the key mbl_phoneInfo, the same key
                // HomeLoadListener uses when it opens the article editor.
                intent.putExtra("mbl_phoneInfo", activity.phoneInfo);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
