/*
 * Handles taps on the home screen, and the action number fixed when each listener is created
 * decides what a tap does. The choices are launching a partner app or its store page, opening a
 * web profile, showing an input dialog for a video, sharing or rating the app, opening the
 * history, radio or movie screens, toggling the navigation view, or showing a follow sheet. Every
 * branch works only through the HomeActivity it was given and starts activities or dialogs from
 * it, so the listener keeps no state beyond its two final fields.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import app.animation.SaveInputClickListener;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.HistoryActivity;
import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.activity.RadioActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * 0 partner app, 1 web profile, 2 video input dialog, 3 share, 4 rate, 5 history, 6 navigation
     * toggle, 7 follow sheet, 8 radio; any other value opens the movie screen.
     */
    public final int action;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        switch (action) {
            case 0: {
                // Only the second entry of partnerPackages is used, so the array must hold at
                // least two items or the index throws.
                String[] packages = homeActivity.partnerPackages;
                String packageName = packages[1];
                PackageManager packageManager = homeActivity.getPackageManager();
                // Open the app if installed, otherwise its store page
                try {
                    // The lookup serves only as an install check: NameNotFoundException means the
                    // package is absent, and control leaves through the catch before any launch
                    // intent is built.
                    packageManager.getPackageInfo(packageName, 1);
                } catch (PackageManager.NameNotFoundException e) {
                    AppUtils.openAppStorePage(homeActivity, packages[1]);
                    return;
                }
                // This line runs only after the lookup above succeeded, and the launch intent is
                // copied into a new Intent before starting.
                homeActivity.startActivity(new Intent(homeActivity.getPackageManager().getLaunchIntentForPackage(packages[1])));
                return;
            }
            case 1: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                homeActivity.getClass();
                homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://instagram.com/example.channel")));
                return;
            }
            case 2: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                Dialog dialog = new Dialog(homeActivity);
                // The content view is set before the window is resized, so the full-width layout
                // and the transparent background apply to the inflated dialog layout.
                dialog.setContentView(R.layout.dailog_sports_url);
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // With cancelling turned off, back presses and outside taps do nothing, so closing
                // the dialog depends on the listeners of its save and cancel buttons.
                dialog.setCancelable(false);
                EditText videoIdText = (EditText) dialog.findViewById(R.id.video_id);
                EditText videoTitleText = (EditText) dialog.findViewById(R.id.video_title);
                Button button = (Button) dialog.findViewById(R.id.cancel);
                ((Button) dialog.findViewById(R.id.save)).setOnClickListener(new SaveInputClickListener(homeActivity, videoIdText, videoTitleText, dialog, 1));
                // Both listeners are attached before show. The save listener set just above
                // receives both text fields and the dialog, so it reads the entered id and title
                // at tap time; the cancel listener gets only the dialog.
                button.setOnClickListener(new DismissDialogClickListener(dialog, 0));
                dialog.show();
                return;
            }
            case 3: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                homeActivity.getClass();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Riverlight TV");
                // The shared text ends with a store link built from this app's package name at run
                // time, so the link follows the id of the installed build.
                intent.putExtra("android.intent.extra.TEXT", "Hi, RiverlightTV \u098f\u09aa \u099f\u09cb\u09f0 \u099c\u09f0\u09bf\u09af\u09bc\u09a4\u09c7 \u0986\u09aa\u09c1\u09a8\u09bf \u09b8\u0995\u09b2\u09cb \u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be \u09a8\u09bf\u0989\u099c \u099a\u09c7\u09a8\u09c7\u09b2\u09ac\u09cb\u09f0 \u09b2\u09be\u0987\u09ad \u099a\u09be\u09ac \u09aa\u09be\u09f0\u09bf\u09ac \u0986\u09f0\u09c1 Riverlight TV \u09f0 \u09b8\u09b9\u09be\u09af\u09bc\u09a4 \u0986\u09aa\u09cb\u09a8\u09be\u09f0 \u09aa\u09cd\u09f0\u09bf\u09af\u09bc \u09f0\u09c7\u09a1\u09bf\u0985' \u099a\u09c7\u09a8\u09c7\u09b2 \u09b2\u09be\u0987\u09ad \u09b6\u09c1\u09a8\u09bf\u09ac \u09aa\u09be\u09f0\u09c7 \u0986\u09f0\u09c1 \u09b2\u0997\u09a4\u09c7 \u0986\u09aa\u09c1\u09a8\u09bf \u09aa\u09a2\u09bc\u09bf\u09ac \u09aa\u09f0\u09be \u09ac\u09be\u09a4\u09f0\u09bf\u09f0 \u09aa\u09cd\u09f0\u09ac\u09a8\u09cd\u09a7 \u0986\u099b\u09c7\u0964 \u098f\u09a4\u09bf\u09af\u09bc\u09be\u0987 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09f0\u0995\nClick here to install \ud83d\udc49 https://play.google.com/store/apps/details?id=" + homeActivity.getApplicationContext().getPackageName());
                // createChooser makes the system show the app picker every time instead of reusing
                // a remembered default share target.
                homeActivity.startActivity(Intent.createChooser(intent, "Share Via"));
                return;
            }
            case 4: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                homeActivity.getClass();
                try {
                    // The market: scheme opens the store app directly; if no app on the device
                    // handles it, ActivityNotFoundException sends control to the web store page
                    // below.
                    homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + homeActivity.getApplicationContext().getPackageName())));
                    return;
                } catch (ActivityNotFoundException e) {
                    homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + homeActivity.getApplicationContext().getPackageName())));
                    return;
                }
            }
            case 5: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                homeActivity.getClass();
                homeActivity.startActivity(new Intent(homeActivity, HistoryActivity.class));
                return;
            }
            case 6:
                // Only VISIBLE counts as shown, so a view that is INVISIBLE or GONE becomes
                // VISIBLE. GONE, unlike INVISIBLE, also gives up the view's space in the layout.
                if (homeActivity.navigationView.getVisibility() == View.VISIBLE) {
                    homeActivity.navigationView.setVisibility(View.GONE);
                    return;
                } else {
                    homeActivity.navigationView.setVisibility(View.VISIBLE);
                    return;
                }
            case 7: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                BottomSheetDialog sheetDialog = new BottomSheetDialog(homeActivity);
                View sheetView = LayoutInflater.from(homeActivity).inflate(R.layout.bottom_sheet_follow, (ViewGroup) view.findViewById(R.id.follow));
                View fbButton = sheetView.findViewById(R.id.fb);
                View instaButton = sheetView.findViewById(R.id.insta);
                View youtubeButton = sheetView.findViewById(R.id.ytube);
                View twitterButton = sheetView.findViewById(R.id.twitter);
                View whatsappButton = sheetView.findViewById(R.id.whatsapp);
                View shuttlButton = sheetView.findViewById(R.id.shuttl);
                // Each of the six buttons gets its own listener index, 0 to 5, and all of them
                // share the same sheet dialog; they are wired before the sheet is shown.
                fbButton.setOnClickListener(new HomeOptionClickListener(homeActivity, sheetDialog, 0));
                instaButton.setOnClickListener(new HomeOptionClickListener(homeActivity, sheetDialog, 1));
                youtubeButton.setOnClickListener(new HomeOptionClickListener(homeActivity, sheetDialog, 2));
                twitterButton.setOnClickListener(new HomeOptionClickListener(homeActivity, sheetDialog, 3));
                whatsappButton.setOnClickListener(new HomeOptionClickListener(homeActivity, sheetDialog, 4));
                shuttlButton.setOnClickListener(new HomeOptionClickListener(homeActivity, sheetDialog, 5));
                sheetDialog.setContentView(sheetView);
                sheetDialog.show();
                return;
            }
            case 8: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                homeActivity.getClass();
                homeActivity.startActivity(new Intent(homeActivity, RadioActivity.class));
                return;
            }
            // Action 9, or any value outside 0 to 8, lands here.
            default: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;
                homeActivity.getClass();
                homeActivity.startActivity(new Intent(homeActivity, MovieActivity.class));
                return;
            }
        }
    }
}
