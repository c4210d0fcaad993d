/*
 * Handles taps on the profile screen: logging out, picking a gender, saving, and opening an image
 * source chooser for a new profile picture. Each branch writes straight into ProfileActivity
 * fields or its preferences editor, so its effects live in that activity's state.
 */
package app.callbacks;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.actions.CancelClickListener;
import app.chooser.CancelHandler;
import app.chooser.DismissHandler;
import app.chooser.SourceClickListener;
import app.picker.ImageOptions;
import app.support.MultiRoleHolder;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.ProfileActivity;
import com.galsara.live.tv.utility.AppUtils;

public final class ProfileClickListener implements View.OnClickListener {

    public final int action;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity profileActivity, int action) {
        this.action = action;
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        switch (action) {
            case 0:
                // Logging out writes the "no_record" marker into both keys, the same marker that
                // the home screen's upload check treats as signed out, and apply then queues the
                // write without blocking.
                profileActivity.prefsEditor.putString("mbl_phoneInfo", "no_record");
                profileActivity.prefsEditor.putString("profile_id", "no_record");
                profileActivity.prefsEditor.apply();
                profileActivity.startActivity(new Intent(profileActivity, HomeActivity.class));
                // finish removes the profile screen from the back stack, so pressing back on the
                // home screen does not return to it.
                profileActivity.finish();
                return;
            case 1:
                // The selected button gets the active background and black text while the other
                // reverts. ProfileLoadListener applies the same styling when it loads a stored
                // gender, so the two places must be changed together.
                profileActivity.genderMaleButton.setBackgroundResource(R.drawable.gender_bg_active);
                profileActivity.genderFemaleButton.setBackgroundResource(R.drawable.gender_button_bg);
                profileActivity.genderMaleButton.setTextColor(profileActivity.getColor(R.color.black));
                profileActivity.genderFemaleButton.setTextColor(profileActivity.getColor(R.color.color_main_alt));
                profileActivity.gender = "Male";
                return;
            case 2:
                profileActivity.genderMaleButton.setBackgroundResource(R.drawable.gender_button_bg);
                profileActivity.genderFemaleButton.setBackgroundResource(R.drawable.gender_bg_active);
                profileActivity.genderFemaleButton.setTextColor(profileActivity.getColor(R.color.black));
                profileActivity.genderMaleButton.setTextColor(profileActivity.getColor(R.color.color_main_alt));
                profileActivity.gender = "Female";
                return;
            case 3: {
                int initialIndex = ProfileActivity.INITIAL_INDEX;
                profileActivity.getClass();
                // Saving starts only when a network is available; otherwise the tap ends here.
                if (AppUtils.isNetworkAvailable(profileActivity, true)) {
                    profileActivity.saveProfile(view);
                    return;
                }
                return;
            }
            default: {
                int initialIndex = ProfileActivity.INITIAL_INDEX;
                ImageOptions options = new ImageOptions(profileActivity);
                // Picked images are limited to a size of 90 * 1024 = 92160, cropped to a 1:1
                // aspect, and at most 170 by 170.
                options.maxSize = 90 * 1024;
                options.cropX = 1.0f;
                options.cropY = 1.0f;
                options.crop = true;
                options.maxWidth = 170;
                options.maxHeight = 170;
                // The holder bundles the options with ProfileIntentHandler action 0, and it is
                // passed to the cancel button and to both source buttons, so all three act on the
                // same pick request.
                MultiRoleHolder multiRoleHolder = new MultiRoleHolder(17, options, new ProfileIntentHandler(profileActivity, 0));
                View sheetView = LayoutInflater.from(profileActivity).inflate(R.layout.sheet_dialog_uploader_add, (ViewGroup) null);
                AlertDialog.Builder builder = new AlertDialog.Builder(profileActivity);
                builder.setTitle(R.string.dialog_title);
                // show both displays the dialog and returns it, which is why the builder chain
                // ends with show rather than create.
                AlertDialog dialog = builder.setView(sheetView).setOnCancelListener(new CancelHandler()).setNegativeButton(R.string.cancel, new CancelClickListener(multiRoleHolder)).setOnDismissListener(new DismissHandler()).show();
                // Camera and gallery choices share the shown dialog
                sheetView.findViewById(R.id.camera_button).setOnClickListener(new SourceClickListener(multiRoleHolder, dialog, 0));
                sheetView.findViewById(R.id.gallery_button).setOnClickListener(new SourceClickListener(multiRoleHolder, dialog, 1));
                return;
            }
        }
    }
}
