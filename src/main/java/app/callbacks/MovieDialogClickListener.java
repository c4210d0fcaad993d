/*
 * Button handler for the movie screen's dialogs. Type 0 logs the user out, 1 opens the profile
 * screen with the stored phone number, and any other value opens the login screen while leaving
 * the movie screen in place.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.galsara.live.tv.activity.LoginActivity;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.activity.ProfileActivity;

public final class MovieDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final MovieActivity activity;

    public MovieDialogClickListener(MovieActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                // Logging out writes no_record into both keys, the marker GenericClickListener
                // checks. The movie screen is then finished so back does not return to it.
                activity.prefsEditor.putString("mbl_phoneInfo", "no_record");
                activity.prefsEditor.putString("profile_id", "no_record");
                activity.prefsEditor.apply();

                activity.startActivity(new Intent(activity, LoginActivity.class));

                activity.finish();
                break;
            }
            case 1: {
                int defaultFlag = MovieActivity.defaultFlag;

                activity.getClass();

                Intent profileIntent = new Intent(activity, ProfileActivity.class);
                // phoneInfo goes under mbl_phoneInfo, the same key TaskCompleteListener uses when
                // it opens this screen after sign-in.
                profileIntent.putExtra("mbl_phoneInfo", activity.phoneInfo);

                activity.startActivity(profileIntent);
                break;
            }
            default: {
                int defaultFlag = MovieActivity.defaultFlag;

                activity.getClass();

                activity.startActivity(new Intent(activity, LoginActivity.class));
                break;
            }
        }
    }
}
