/*
 * Drives the profile screen's chain of Firebase callbacks, with the mode number selecting the
 * step. The default mode takes the profile lookup, settles profileId, and starts two loads at
 * once: the user document, handled by mode 0, and the picture's download URL, handled by mode 1.
 * Saving goes through mode 3, which writes userModel and hands the outcome to mode 4. Every step
 * shares the ProfileActivity fields, so profileId must be set before modes 0, 1 and 3 run.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import app.dispatch.RunnableDispatcher;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.ProfileActivity;
import com.galsara.live.tv.model.UserModel;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class ProfileLoadListener implements OnCompleteListener {
    /**
     * Values 0, 1, 3 and 4 have their own branches; 2 and any other value reach the default lookup
     * step.
     */
    public final int mode;
    public final ProfileActivity activity;

    public ProfileLoadListener(ProfileActivity profileActivity, int mode) {
        this.mode = mode;
        this.activity = profileActivity;
    }

    @Override
    public final void onComplete(Task task) {
        ProfileActivity profileActivity = this.activity;
        switch (mode) {
            case 0:
                profileActivity.progressDialog.dismiss();
                // If the load fails, a non-cancelable dialog offers Reload through
                // ProfileDialogListener action 1.
                if (task.isSuccessful()) {
                    // toObject gives null when the document does not exist, which leaves the form
                    // empty; the progress dialog has already been dismissed above.
                    UserModel userModel = (UserModel) ((DocumentSnapshot) task.getResult()).toObject(UserModel.class);
                    profileActivity.userModel = userModel;
                    if (userModel != null) {
                        profileActivity.etName.setText(userModel.getName());
                        profileActivity.etAge.setText(profileActivity.userModel.getDob());
                        // Any gender other than "Male" gets the female styling.
                        if (profileActivity.userModel.getGender().equals("Male")) {
                            profileActivity.genderMaleButton.setBackgroundResource(R.drawable.gender_bg_active);
                            profileActivity.genderFemaleButton.setBackgroundResource(R.drawable.gender_button_bg);
                            profileActivity.genderMaleButton.setTextColor(profileActivity.getColor(R.color.black));
                            profileActivity.genderFemaleButton.setTextColor(profileActivity.getColor(R.color.color_main_alt));
                            profileActivity.gender = "Male";
                        } else {
                            profileActivity.genderMaleButton.setBackgroundResource(R.drawable.gender_button_bg);
                            profileActivity.genderFemaleButton.setBackgroundResource(R.drawable.gender_bg_active);
                            profileActivity.genderFemaleButton.setTextColor(profileActivity.getColor(R.color.black));
                            profileActivity.genderMaleButton.setTextColor(profileActivity.getColor(R.color.color_main_alt));
                            profileActivity.gender = "Female";
                        }
                        profileActivity.prefsEditor.putString("profile_id", profileActivity.profileId);
                        profileActivity.prefsEditor.apply();
                        // An empty local deviceId skips this check; otherwise a mismatch with the
                        // stored device id shows a warning dialog for 2000 ms.
                        if (!profileActivity.deviceId.isEmpty() && !profileActivity.deviceId.equals(profileActivity.userModel.getDeviceId())) {
                            AppUtils.showTimedDialog(profileActivity, R.drawable.ic_alert_red, 2131231517, "Device Limit Exceed", "Your Account is Login with Other Device and Logging... out on Other Device", 2000L);
                        }
                    }
                } else {
                    (new AlertDialog.Builder(profileActivity)).setTitle("Oops..!").setMessage("Fail to get Data...! Reload again").setCancelable(false).setPositiveButton("Reload", new ProfileDialogListener(profileActivity, 1)).create().show();
                }
                return;
            case 1: {
                int initialIndex = ProfileActivity.INITIAL_INDEX;
                profileActivity.getClass();
                if (task.isSuccessful()) {
                    // If this load fails, imageUri keeps its previous value and the image view is
                    // left unchanged; the long-press preview reads this same field.
                    profileActivity.imageUri = (Uri) task.getResult();
                    com.bumptech.glide.Glide.with(profileActivity).load(profileActivity.imageUri).into(profileActivity.profileImage);
                    return;
                }
                return;
            }
            case 3:
                // This step does not read the incoming task; it starts the write of userModel to
                // the profile document, and mode 4 reports the outcome.
                AppUtils.getUserInfoDocument(profileActivity.profileId).set(profileActivity.userModel).addOnCompleteListener(new ProfileLoadListener(profileActivity, 4));
                return;
            case 4:
                if (task.isSuccessful()) {
                    AppUtils.showTimedDialog(profileActivity, R.drawable.ripple_background, R.drawable.success, "Successful", "", 1000L);
                    // The 1000 ms delay matches how long the success dialog is shown. A Handler
                    // with no argument binds to the current thread's looper, which here is the
                    // main thread because these Task listeners are added without an executor.
                    new Handler().postDelayed(new RunnableDispatcher(profileActivity, 6), 1000L);
                    return;
                }
                profileActivity.progressDialog.dismiss();
                // Retry builds DialogActionListener action 0 with btnSave as its payload, and that
                // action calls saveProfile again.
                new AlertDialog.Builder(profileActivity).setTitle("Retry Again").setMessage("Oops..! something went wrong. Retry Again").setCancelable(false).setPositiveButton("Retry", new DialogActionListener(0, profileActivity, profileActivity.btnSave)).create().show();
                return;
            default: {
                int initialIndex = ProfileActivity.INITIAL_INDEX;
                profileActivity.getClass();
                if (task.isSuccessful()) {
                    // No stored profile yet: create a fresh id, else reuse the first match
                    if (((QuerySnapshot) task.getResult()).isEmpty()) {
                        profileActivity.profileId = UUID.randomUUID().toString();
                    } else {
                        profileActivity.profileId = ((DocumentSnapshot) ((QuerySnapshot) task.getResult()).getDocuments().get(0)).getId();
                    }
                    // The two loads do not wait for each other, so modes 0 and 1 may finish in
                    // either order.
                    AppUtils.getUserInfoDocument(profileActivity.profileId).get().addOnCompleteListener(new ProfileLoadListener(profileActivity, 0));
                    String profileId = profileActivity.profileId;
                    com.google.firebase.storage.FirebaseStorage.getInstance().getReference().child("profile_pics").child(profileId).getDownloadUrl().addOnCompleteListener(new ProfileLoadListener(profileActivity, 1));
                    return;
                }
                // A failed lookup goes straight to mode 0, which dismisses the progress dialog and
                // shows the Reload prompt.
                new ProfileLoadListener(profileActivity, 0).onComplete(task);
                return;
            }
        }
    }
}
