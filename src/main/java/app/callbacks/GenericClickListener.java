/*
 * Shared click handler where the type decides the action and how the untyped target and payload
 * are cast. Type 0 hides a reminder and opens the status screen from home, and type 1 opens a news
 * article through the home screen. Any other type opens a movie after a chain of network, login,
 * profile and device checks, with a dialog shown when a check fails. A wrong pairing of type and
 * objects fails only at click time, with ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.adapter.ArticleAdapter;
import com.galsara.live.tv.adapter.MovieAdapter;
import com.galsara.live.tv.model.ArticleModel;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.status.activity.WhatsappActivity;
import com.galsara.live.tv.utility.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dispatch.ActionDispatcher;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class GenericClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object payload;

    public GenericClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;

                HomeActivity activity = (HomeActivity) target;

                activity.getClass();

                TextView reminderView = (TextView) payload;

                // Only a visible reminder is acted on: today's date is written under
                // gix_ads_reminder with apply and the view is hidden. A click while it is hidden
                // leaves the stored date unchanged.
                if (reminderView.getVisibility() == View.VISIBLE) {
                    activity.prefsEditor.putString("gix_ads_reminder", AppUtils.getCurrentDate()).apply();
                    reminderView.setVisibility(View.GONE);
                }

                activity.startActivity(new Intent(activity, WhatsappActivity.class));

                break;
            }
            case 1: {
                ArticleAdapter adapter = (ArticleAdapter) target;

                adapter.getClass();

                // The payload is the tapped article, and its link, body and source type pass
                // unchanged to the home screen reached through the adapter.
                ArticleModel article = (ArticleModel) payload;

                String webLink = article.getWebLink();
                String newsBody = article.getNewsBody();
                String sourceType = article.getSourceType();

                adapter.homeActivity.openWithAd(webLink, newsBody, sourceType);

                break;
            }
            default: {
                MovieAdapter adapter = (MovieAdapter) target;

                // With no network the click does nothing in this branch.
                if (AppUtils.isNetworkAvailable(adapter.context, true)) {
                    MovieActivity activity = adapter.movieActivity;

                    activity.getClass();

                    // A logged-in user with a stored phone record passes this gate. The literal
                    // no_record marks a missing value, the same marker that
                    // MovieDialogClickListener writes on logout.
                    if (AppUtils.isUserLoggedIn() && !activity.phoneInfo.matches("no_record")) {
                        // The profile id must be set and the user document loaded, since
                        // SuccessCallback type 0 fills activity.user. Otherwise the Complete
                        // Profile dialog is shown.
                        if (!activity.profileId.matches("no_record") && (activity.user != null)) {
                            String deviceId = activity.user.getDeviceId();
                            String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");

                            // The stored device id must equal this device's ANDROID_ID, with a
                            // null id compared as an empty string. On a mismatch, a non-cancelable
                            // dialog appears, and its Okay clears the stored login.
                            if (deviceId.equals(androidId == null ? "" : androidId)) {
                                MovieModel movie = (MovieModel) payload;

                                // If a rewarded ad is loaded, it is shown and the movie goes to
                                // InterstitialAdListener as its full-screen callback. Otherwise
                                // the movie opens at once, and a loaded interstitial, if any, is
                                // shown over it.
                                if (activity.rewardedAd != null) {
                                    RewardedAd rewardedAd = activity.rewardedAd;
                                    rewardedAd.show(activity, new ActionDispatcher(12));

                                    InterstitialAdListener adCallback = new InterstitialAdListener(activity, movie);
                                    activity.rewardedAd.setFullScreenContentCallback(adCallback);
                                } else {
                                    activity.openMovieDetails(movie);

                                    if (activity.interstitialAd != null) {
                                        activity.interstitialAd.show(activity);
                                    }
                                }
                            } else {
                                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
                                dialogBuilder.setCancelable(false);
                                dialogBuilder.setMessage("You have been Logged Out");
                                dialogBuilder.setPositiveButton("Okay", new MovieDialogClickListener(activity, 0));
                                dialogBuilder.show();
                            }
                        } else {
                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
                            MaterialAlertDialogBuilder dialog = dialogBuilder.setTitle("Complete Profile");
                            dialog.setPositiveButton("Next", new MovieDialogClickListener(activity, 1));
                            dialog.setMessage("Please Complete your Profile first");
                            dialog.setIcon(R.drawable.profile_icon);
                            dialogBuilder.create().show();
                        }
                    } else {
                        // Login leads to the login screen through MovieDialogClickListener type 2,
                        // and Cancel uses DialogDismissListener.
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
                        MaterialAlertDialogBuilder dialog = dialogBuilder.setTitle("Login Required");
                        dialog.setPositiveButton("Login", new MovieDialogClickListener(activity, 2));
                        dialog.setNegativeButton("Cancel", new DialogDismissListener(5));
                        dialog.setMessage("Please Login to enjoy movies/web series");
                        dialog.setIcon(R.drawable.account);
                        dialogBuilder.create().show();
                    }
                }

                break;
            }
        }
    }
}
