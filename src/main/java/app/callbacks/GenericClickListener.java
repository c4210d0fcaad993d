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

import c5.b_2;

import app.dispatch.ActionDispatcher;

import f4.a_2;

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

                ArticleModel article = (ArticleModel) payload;

                String webLink = article.getWebLink();
                String newsBody = article.getNewsBody();
                String sourceType = article.getSourceType();

                adapter.homeActivity.openWithAd(webLink, newsBody, sourceType);

                break;
            }
            default: {
                MovieAdapter adapter = (MovieAdapter) target;

                if (AppUtils.isNetworkAvailable(adapter.context, true)) {
                    MovieActivity activity = adapter.movieActivity;

                    activity.getClass();

                    if (AppUtils.isUserLoggedIn() && !activity.phoneInfo.matches("no_record")) {
                        if (!activity.profileId.matches("no_record") && (activity.user != null)) {
                            String deviceId = activity.user.getDeviceId();
                            String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");

                            if (deviceId.equals(androidId == null ? "" : androidId)) {
                                MovieModel movie = (MovieModel) payload;

                                if (activity.rewardedAd != null) {
                                    a_2 rewardedAd = activity.rewardedAd;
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
                                b_2 dialogBuilder = new b_2(activity, 0);
                                dialogBuilder.a.n = false;
                                dialogBuilder.a.g = "You have been Logged Out";
                                dialogBuilder.j("Okay", new MovieDialogClickListener(activity, 0));
                                dialogBuilder.h();
                            }
                        } else {
                            b_2 dialogBuilder = new b_2(activity, 0);
                            b_2 dialog = dialogBuilder.k("Complete Profile");
                            dialog.j("Next", new MovieDialogClickListener(activity, 1));
                            dialog.a.g = "Please Complete your Profile first";
                            dialog.a.c = R.drawable.profile_icon;
                            dialogBuilder.create().show();
                        }
                    } else {
                        b_2 dialogBuilder = new b_2(activity, 0);
                        b_2 dialog = dialogBuilder.k("Login Required");
                        dialog.j("Login", new MovieDialogClickListener(activity, 2));
                        dialog.i("Cancel", new DialogDismissListener(5));
                        dialog.a.g = "Please Login to enjoy movies/web series";
                        dialog.a.c = R.drawable.account;
                        dialogBuilder.create().show();
                    }
                }

                break;
            }
        }
    }
}
