/*
 * Completion listener for several unrelated tasks, where the type fixes both the target's class
 * and the reaction. At 0 it finishes phone sign-in on the login screen, and at 1 it loads a poster
 * URI into the movie details screen with Glide. Types 2 and 3 complete messaging helpers, and any
 * other value cancels a scheduled future without interrupting it.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.LoginActivity;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.activity.ProfileActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

import com.google.firebase.auth.AuthResult;

import java.util.concurrent.ScheduledFuture;

public final class TaskCompleteListener implements OnCompleteListener {

    public final int type;
    public final Object target;

    public TaskCompleteListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        switch (type) {
            case 0: {
                LoginActivity activity = (LoginActivity) target;

                // The dialog is dismissed before the outcome is checked, so it closes on both
                // success and failure.
                activity.progressDialog.dismiss();

                if (task.isSuccessful()) {
                    AuthResult authResult = (AuthResult) task.getResult();
                    // The signed-in number is saved under mbl_phoneInfo with apply and passed to
                    // the profile screen. Finishing the login screen keeps it off the back stack.
                    activity.phoneInfo = authResult.getUser().getPhoneNumber();

                    activity.prefsEditor.putString("mbl_phoneInfo", activity.phoneInfo);
                    activity.prefsEditor.apply();

                    activity.startActivity(new Intent(activity, ProfileActivity.class).putExtra("mbl_phoneInfo", activity.phoneInfo));

                    activity.finish();
                } else {
                    // A wrong code arrives as FirebaseAuthInvalidCredentialsException, and any
                    // other failure gets the generic retry message.
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        Toast.makeText(activity, "Invalid OTP entered", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "Login failed, please try again", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 1: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;

                activity.getClass();

                // A failed lookup leaves the poster as it is. On success, the placeholder shows
                // until Glide finishes loading.
                if (task.isSuccessful()) {
                    Uri imageUri = (Uri) task.getResult();

                    com.bumptech.glide.Glide.with(activity)
                    .load(imageUri)
                    .placeholder(R.drawable.progress_anim)
                    .into(activity.posterImage);
                }
                break;
            }
            case 2: {
                messaging.WakeLockHolder.completeWakefulIntent(((Intent) target));
                break;
            }
            case 3: {
                ((messaging.BindRequest) target).taskCompletionSource.trySetResult(null);
                break;
            }
            default:
                ((ScheduledFuture) target).cancel(false);
                break;
        }
    }
}
