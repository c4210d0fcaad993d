/*
 * Dialog button listener that, whichever button is pressed, calls loadProfile on the
 * ProfileActivity given at construction.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.galsara.live.tv.activity.ProfileActivity;

public final class ProfileDialogListener implements DialogInterface.OnClickListener {

    public final ProfileActivity activity;
    public final int mode;

    public ProfileDialogListener(ProfileActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.loadProfile();
    }
}
