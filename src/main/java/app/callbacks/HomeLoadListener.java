/*
 * Reacts to completed Play Services tasks for the home screen, and the kind code given at
 * construction picks the branch. Kind 2 is the first of two steps: on success it fetches the
 * Firestore channel-info document and passes that result to a new listener of kind 5, which runs
 * the default branch. Kind 3 and the default branch each turn a fetched document into the news
 * model, save reporter and verified flags through the activity's preferences editor, fill the
 * location spinner and start loading articles. Kind 4 checks a profile query before it opens the
 * article editor. Kinds 0 and 1 ignore the task's result.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.WriteArticleActivity;
import com.galsara.live.tv.model.NewsModel;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.appcompat.app.AlertDialog;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;

public final class HomeLoadListener implements OnCompleteListener {
    /**
     * Picks the branch in onComplete: 0 back navigation, 1 rating page, 2 sign-in follow-up, 3
     * news model load, 4 profile lookup, and any value outside 0 to 4 the same news model handling
     * as 3.
     */
    public final int kind;
    /**
     * The branches read and write fields of this activity, such as the news model, phone info,
     * preferences editor and spinner.
     */
    public final HomeActivity activity;

    public HomeLoadListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        final HomeActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Runs the activity's own back handling once the task ends, whether it succeeded
                // or failed.
                HomeActivity.invokeSuperOnBackPressed(activity);
                return;
            case 1: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                AppUtils.openAppRatingPage(activity);
                return;
            }
            case 2: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                // Only a successful task goes on. The loading dialog stays up during the chained
                // fetch, and the default branch closes it when that fetch completes.
                if (task.isSuccessful()) {
                    FirebaseFirestore.getInstance().collection("TVChannels").document("all_channels_info_urls_names").get()
                            .addOnCompleteListener(new HomeLoadListener(activity, 5));
                } else {
                    // On failure the loading dialog is closed before the error dialog appears, so
                    // the two are not shown together.
                    AppUtils.dismissLoadingDialog();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Please check you internet");
                    builder.setTitle("Authentication Failed").setIcon(2131231499).create().show();
                }
                return;
            }
            case 3: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                if (task.isSuccessful()) {
                    // Firestore's toObject gives null when the document does not exist, which
                    // leads to the else branch below.
                    NewsModel model = (NewsModel) ((DocumentSnapshot) task.getResult()).toObject(NewsModel.class);
                    activity.newsModel = model;
                    if (model != null) {
                        // Reporter and verified status are both membership tests of the activity's
                        // phone info against lists carried in the same document.
                        activity.isReporter = model.getReporterList().contains(activity.phoneInfo);
                        final boolean verified = activity.newsModel.getVerifiedUsers().contains(activity.phoneInfo);
                        final ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                                activity.newsModel.getLocationList());
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        activity.locationSpinner.setAdapter(adapter);
                        // Both flags are saved with a single apply, which writes to preferences in
                        // the background.
                        activity.prefsEditor.putBoolean("adminReporter", activity.isReporter);
                        activity.prefsEditor.putBoolean("verifiedUsers", verified);
                        activity.prefsEditor.apply();
                        activity.showUpdateDialog();
                        // Articles load only after the model and the spinner are set, and this
                        // first load always uses the fixed location Assam.
                        activity.loadNewsArticles("Assam");
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Connection secure..!! Fail to get news articles");
                        builder.setIcon(2131230926);
                        builder.create().show();
                    }
                } else {
                    AppUtils.showTimedDialog(activity, 2131230862, 2131230926, "", "Fail to get news articles", 1000L);
                }
                // Every path of this branch reaches this line, so the loading dialog closes
                // whether the fetch succeeded, found no document or failed.
                AppUtils.dismissLoadingDialog();
                return;
            }
            case 4: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                if (task.isSuccessful()) {
                    AppUtils.dismissLoadingDialog();
                    // An empty result means no profile document matched the query. The user is
                    // asked to update the profile, and the Update button uses HomeDialogListener
                    // kind 3, which opens the profile screen.
                    if (((QuerySnapshot) task.getResult()).isEmpty()) {
                        new AlertDialog.Builder(activity).setTitle("Update Profile").setMessage("Please update your profile to use this feature").setIcon(2131231525).setPositiveButton("Update", new HomeDialogListener(activity, 3)).create().show();
                    } else {
                        // If several documents match, only the first one's id is kept. It is
                        // stored on the activity and in preferences under profile_id.
                        final String profileId = activity.profileId = ((DocumentSnapshot) ((QuerySnapshot) task.getResult()).getDocuments().get(0)).getId();
                        activity.prefsEditor.putString("profile_id", profileId);
                        activity.prefsEditor.apply();
                        // The news model comes from a separate fetch. If that fetch has not
                        // finished, the editor does not open and a toast asks the user to wait, so
                        // the tap has to be repeated.
                        if (activity.newsModel != null) {
                            // Copied into an ArrayList because putStringArrayListExtra takes that
                            // type.
                            final ArrayList locationList = new ArrayList<>(activity.newsModel.getLocationList());
                            final Intent intent = new Intent(activity, WriteArticleActivity.class);
                            intent.putExtra("mbl_phoneInfo", activity.phoneInfo);
                            intent.putStringArrayListExtra("LocationList", locationList);
                            intent.putExtra("profile_id", activity.profileId);
                            intent.putExtra("newsType", 0);
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(activity, "Loading...wait", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    AppUtils.dismissLoadingDialog();
                    AppUtils.showTimedDialog(activity, 2131230862, 2131230926, "", "Please check your internet", 1000L);
                }
                return;
            }
            default: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                if (task.isSuccessful()) {
                    // Same handling as kind 3, applied here to the channel-info document fetched
                    // in kind 2.
                    NewsModel model = (NewsModel) ((DocumentSnapshot) task.getResult()).toObject(NewsModel.class);
                    activity.newsModel = model;
                    if (model != null) {
                        activity.isReporter = model.getReporterList().contains(activity.phoneInfo);
                        final boolean verified = activity.newsModel.getVerifiedUsers().contains(activity.phoneInfo);
                        final ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                                activity.newsModel.getLocationList());
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        activity.locationSpinner.setAdapter(adapter);
                        activity.prefsEditor.putBoolean("adminReporter", activity.isReporter);
                        activity.prefsEditor.putBoolean("verifiedUsers", verified);
                        activity.prefsEditor.apply();
                        activity.showUpdateDialog();
                        activity.loadNewsArticles("Assam");
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Connection secure..!! Fail to get news articles");
                        builder.setIcon(2131230926);
                        builder.create().show();
                    }
                } else {
                    AppUtils.showTimedDialog(activity, 2131230862, 2131230926, "", "Fail to get news articles", 1000L);
                }
                // Reached on every path, so the loading dialog started before kind 2 is closed
                // here.
                AppUtils.dismissLoadingDialog();
                return;
            }
        }
    }
}
