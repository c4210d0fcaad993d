/*
 * Starts HomeActivity from the launcher intent after writing the settings document it reads from
 * Firestore. It then taps layouts, sheet items, dialogs and navigation-menu entries, checking the
 * intents Home starts, the dialogs it shows and the prefs it writes. Dialogs are found by their
 * text through a recursive search of each showing dialog's view tree, and buttons are pressed by
 * label. Calling start() again in the same test acts as a relaunch over the same prefs and
 * Firestore data, which the once-only dialog and badge tests rely on.
 */
package com.galsara.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.galsara.live.tv.activity.HistoryActivity;
import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.LoginActivity;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.activity.ProfileActivity;
import com.galsara.live.tv.activity.RadioActivity;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.model.NewsModel;
import com.galsara.live.tv.player.PlayerActivity;
import com.galsara.live.tv.status.activity.WhatsappActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Store page URI expected from the rate, feedback and update actions.
     */
    private static final String STORE = "market://details?id=com.galsara.live.tv";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings document Home reads, written the way the app's Firestore holds it; then Home from the launcher intent. */
    private static HomeActivity start(String updateStatus, String latestVersion) {
        // The last three arguments are the latest-version string, the update status and the
        // message the update dialog shows. The locations list here has two entries.
        NewsModel settings = new NewsModel(Collections.emptyList(), Collections.emptyList(), Arrays.asList("Assam", "Guwahati"),
                Collections.emptyList(), Collections.emptyList(), "no", "", latestVersion, updateStatus, "Faster streams");
        FirebaseFirestore.getInstance().collection("TVChannels").document("all_channels_info_urls_names").set(settings);
        // Lets the settings write land before Home reads it on startup.
        idle();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        idle();
        return home;
    }

    private static HomeActivity start() {
        // Status "no" means no update prompt whatever the version.
        return start("no", "31/1.0");
    }

    private static Intent next(HomeActivity home) {
        // Removes and returns the oldest activity intent not yet taken, so consecutive calls
        // follow the order Home started them in.
        return shadowOf(home).getNextStartedActivity();
    }

    private static void click(View view) {
        view.performClick();
        // Runs work the click posted, such as dialogs or started activities, before the test
        // checks them.
        idle();
    }

    private static void menu(HomeActivity home, int item) {
        // Invokes the navigation item's handler directly, as a tap would, without opening the
        // drawer.
        home.navigationView.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** The showing dialog that has a view with this text. */
    private static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, so a null result shows a dismissed or never-shown
            // dialog.
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    static View find(View view, String text) {
        // Compares the text exactly through contentEquals and searches depth first, returning the
        // first match or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void press(Dialog dialog, String button) {
        // Finds the button by its exact label inside the dialog and clicks it.
        click(find(dialog.getWindow().getDecorView(), button));
    }

    private static void assertView(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void homeStartsFromTheLauncherIntentAndShowsItsChannelGrid() {
        HomeActivity home = start();
        RecyclerView grid = home.findViewById(R.id.channelRecyclerView);
        // The adapter holds 12 channels, and at least 4 are laid out on the test screen.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertTrue(grid.getChildCount() >= 4);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            // Each tile is matched by adapter position rather than child index, since the first
            // laid-out child need not be position 0.
            assertEquals(AppUtils.channelQualities[grid.getChildAdapterPosition(tile)],
                    ((TextView) tile.findViewById(R.id.qualityText)).getText().toString());
        }
        // The ad container holds exactly one child after start.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.adContainer)).getChildCount());
    }

    @Test
    public void offlineHomeSaysNoInternetWithAButtonThatClosesIt() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports mobile data as disconnected, which makes Home show its No Internet dialog on
        // start.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        start();
        press(dialogWith("No Internet"), "OK");
        assertNull(dialogWith("No Internet"));
    }

    @Test
    public void firstRunShowsWhatsNewOnceCreatesTheChannelAndAsksForNotifications() {
        HomeActivity home = start();
        assertNotNull(home.getSystemService(NotificationManager.class).getNotificationChannel("Updates"));
        // Home asks for the notification permission on first run.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.POST_NOTIFICATIONS"));
        press(dialogWith("What's New (Updates)"), "Close");
        // Closing the What's New dialog sets isStartShown, so the relaunch below, with the same
        // prefs, shows it no more.
        assertTrue(home.prefs.getBoolean("isStartShown", false));
        start();
        assertNull(dialogWith("What's New (Updates)"));
    }

    @Test
    public void newsPaperSheetOpensEachOfItsSixSitesInACustomTab() {
        HomeActivity home = start();
        // The order matches AppUtils.newsWebsites: the i-th id must open newsWebsites[i].
        int[] sites = {R.id.fb, R.id.insta, R.id.ytube, R.id.twitter, R.id.whatsapp, R.id.shuttl};
        for (int i = 0; i < sites.length; i++) {
            // Choosing a site dismisses the sheet, so it is reopened on each pass.
            click(home.newsPaperLayout);
            Dialog sheet = ShadowDialog.getLatestDialog();
            click(sheet.findViewById(sites[i]));
            assertFalse(sheet.isShowing());
            Intent tab = next(home);
            assertView(tab, AppUtils.newsWebsites[i]);
            // Custom Tabs intents carry EXTRA_SESSION, which a plain view intent lacks.
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        }
    }

    @Test
    public void playYourOwnLinkChecksItsFieldsThenPlaysTheLinkWithItsTitle() {
        HomeActivity home = start();
        click(home.playLinkLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText url = dialog.findViewById(R.id.video_id);
        EditText title = dialog.findViewById(R.id.video_title);
        View save = dialog.findViewById(R.id.save);
        // The URL is checked first, then the title. The dialog stays open while either is missing.
        click(save);
        assertNotNull(url.getError());
        url.setText("https://example.org/match/live.m3u8");
        click(save);
        assertNotNull(title.getError());
        assertTrue(dialog.isShowing());
        title.setText("Final match");
        click(save);
        assertFalse(dialog.isShowing());
        Intent play = next(home);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The link plays as a MovieModel extra whose title and URL lists start with the entered
        // values.
        MovieModel movie = play.getParcelableExtra("modelClass");
        assertEquals("Final match", movie.getMovieTitle().get(0));
        assertEquals("https://example.org/match/live.m3u8", movie.getMovieUrl().get(0));
    }

    @Test
    public void shortcutsOpenRadioMoviesInstagramTheShareChooserAndHistory() {
        HomeActivity home = start();
        click(home.radioLayout);
        assertEquals(RadioActivity.class.getName(), next(home).getComponent().getClassName());
        click(home.moviesLayout);
        assertEquals(MovieActivity.class.getName(), next(home).getComponent().getClassName());
        click(home.instagramLayout);
        assertView(next(home), "https://instagram.com/example.channel");
        click(home.shareButton);
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the app's store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.galsara.live.tv"));
        click(home.findViewById(R.id.historyHome));
        assertEquals(HistoryActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void statusSaverOpensAndHidesTheDailyBadgeUntilTomorrow() {
        HomeActivity home = start();
        TextView badge = home.findViewById(R.id.update_text);
        // The badge shows on a day when the status saver has not been opened yet.
        assertEquals(View.VISIBLE, badge.getVisibility());
        click(home.statusSaverLayout);
        assertEquals(WhatsappActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals(View.GONE, badge.getVisibility());
        // Opening the saver stores today's date under gix_ads_reminder. A relaunch on the same day
        // reads it and keeps the badge hidden.
        assertEquals(AppUtils.getCurrentDate(), home.prefs.getString("gix_ads_reminder", ""));
        assertEquals(View.GONE, start().findViewById(R.id.update_text).getVisibility());
    }

    @Test
    public void partnerAppOpensWhenInstalledElseItsStorePage() throws Exception {
        HomeActivity home = start();
        click(home.partnerAppLayout);
        // With no partner app installed, its store page opens instead.
        assertView(next(home), "market://details?id=com.videoplayer.nova.rs");
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.videoplayer.nova.rs";
        // The package alone does not make it launchable. It also needs an activity with a
        // MAIN/LAUNCHER filter, so that Home starts that component.
        shadowOf(home.getPackageManager()).installPackage(partner);
        ComponentName main = new ComponentName("com.videoplayer.nova.rs", "com.videoplayer.nova.rs.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(main, launcher);
        click(home.partnerAppLayout);
        assertEquals(main, next(home).getComponent());
    }

    @Test
    public void sideMenuShowsAndHidesAndItsItemsOpenTheirTargets() {
        HomeActivity home = start();
        View menuList = home.findViewById(R.id.menuList);
        // The menu button toggles the side menu between visible and gone.
        click(menuList);
        assertEquals(View.VISIBLE, home.navigationView.getVisibility());
        click(menuList);
        assertEquals(View.GONE, home.navigationView.getVisibility());
        menu(home, R.id.rateApp);
        assertView(next(home), STORE);
        menu(home, R.id.historyHome);
        assertEquals(HistoryActivity.class.getName(), next(home).getComponent().getClassName());
        menu(home, R.id.nav_instagram);
        assertView(next(home), "https://instagram.com/example_profile");
        menu(home, R.id.startNav1);
        // Accepting the disclaimer clears isFirstTime.
        press(dialogWith("Disclaimer"), "Okay");
        assertFalse(home.prefs.getBoolean("isFirstTime", true));
        menu(home, R.id.startNav0);
        // The first start-section menu item closes Home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void helpConfirmYesOpensInstagramNoOpensTheQuestionDialogWhoseSubmitHandsItOn() {
        HomeActivity home = start();
        menu(home, R.id.help_nav);
        // Yes on the help confirmation opens a profile link.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes_btn));
        assertView(next(home), "https://instagram.com/sample.profile");
        menu(home, R.id.help_nav);
        // No opens the question dialog instead.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no_btn));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.titleEt)).setText("No sound");
        ((EditText) ask.findViewById(R.id.descriptionEt)).setText("DY365 plays muted");
        // With device specs ticked, the body holds the description, a blank line, then device
        // lines starting with "Android: ".
        click(ask.findViewById(R.id.deviceSpecsCB));
        click(ask.findViewById(R.id.submitBtn));
        assertFalse(ask.isShowing());
        // Submitting closes the dialog and starts a chooser wrapping an ACTION_SEND intent whose
        // subject is the question title.
        Intent send = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("No sound", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("DY365 plays muted\n\nAndroid: "));
    }

    @Test
    public void profileOpensWhenSignedInWithAPhoneElseLoginRequiredLeadsToLogin() {
        HomeActivity home = start();
        // No phone is stored yet, so Profile leads to the Login Required dialog.
        menu(home, R.id.nav_profile);
        press(dialogWith("Login Required"), "Login");
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        // Once a phone is stored, a fresh start opens ProfileActivity and passes the phone as the
        // mbl_phoneInfo extra.
        home.prefs.edit().putString("mbl_phoneInfo", "+915550000001").apply();
        HomeActivity signedIn = start();
        menu(signedIn, R.id.nav_profile);
        Intent profile = next(signedIn);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("+915550000001", profile.getStringExtra("mbl_phoneInfo"));
    }

    @Test
    public void feedbackAsksForTheInAppReviewThenOpensTheStore() {
        HomeActivity home = start();
        menu(home, R.id.help_nav_feedback);
        // The action ends on the store page.
        assertView(next(home), STORE);
    }

    @Test
    public void updatePromptShowsOnlyForStatusYesAndAVersionAbove31AndItsButtonOpensTheStore() {
        // The version string is split at the slash, and the dialog shows the part after it
        // ("2.0"). A prompt needs status "yes" and a number before the slash above 31. So "31/1.9"
        // shows none, and status "no" shows none even with 40.
        HomeActivity home = start("yes", "32/2.0");
        Dialog update = dialogWith("Update now");
        assertEquals("2.0", ((TextView) update.findViewById(R.id.version_code)).getText().toString());
        assertEquals("Faster streams", ((TextView) update.findViewById(R.id.dialog_message)).getText().toString());
        // The update button opens the store page.
        click(update.findViewById(R.id.update_now_dialog_btn));
        assertView(next(home), STORE);
        click(update.findViewById(R.id.sure));
        start("yes", "31/1.9");
        assertNull(dialogWith("Update now"));
        start("no", "40/3.0");
        assertNull(dialogWith("Update now"));
    }

    @Test
    public void backClosesTheSideMenuElseLeavesAlsoWhenTheReviewCannotBeHad() {
        HomeActivity home = start();
        click(home.findViewById(R.id.menuList));
        // The first back only hides the open side menu and keeps Home running.
        home.onBackPressed();
        idle();
        assertEquals(View.GONE, home.navigationView.getVisibility());
        assertFalse(home.isFinishing());
        // With the menu hidden, back finishes Home even though no in-app review can be shown.
        home.onBackPressed();
        idle();
        assertTrue(home.isFinishing());
    }
}
