/*
 * Builds the home screen: splash screen, layout, stored user flags, the mobile ads SDK start-up, a
 * banner and a rewarded ad. With a network connection it also shows the built-in channel grid and
 * starts either a sign-in or a Firestore fetch. News for a chosen location comes from a Firestore
 * query bound to an ArticleAdapter; that adapter is stopped when a new location replaces it and in
 * onDestroy. Channel taps go through openWithAd, which shows the rewarded ad first when one is
 * loaded and otherwise calls openChannel at once. showUpdateDialog and loadNewsArticles read
 * newsModel without a null check, so they may run only after it has been set.
 */
package com.galsara.live.tv.activity;

import adclient.AdSdkConfig;
import adclient.AdsSettingsManager;
import adclient.InitializationCallback;
import adclient.InitializationTask;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest.Builder;

import adsapi.AdPlatform;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import adutil.AdExecutors;
import adutil.AdLog;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import authapi.SignInCallback;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.AuthResult;

import com.galsara.live.tv.R;
import com.galsara.live.tv.adapter.ArticleAdapter;
import com.galsara.live.tv.model.ArticleModel;
import com.galsara.live.tv.model.ChannelModelClass;
import com.galsara.live.tv.model.NewsModel;
import com.galsara.live.tv.utility.AppUtils;
import com.galsara.live.tv.utility.PreferenceDismissListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzbpk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import firestoreui.FirestoreRecyclerOptions;
import firestoreui.ClassSnapshotParser;

import app.callbacks.AdLoadCallback;
import app.callbacks.RefreshResultListener;
import app.callbacks.DialogDismissListener;
import app.callbacks.DismissDialogClickListener;
import app.callbacks.GenericClickListener;
import app.callbacks.HomeClickListener;
import app.callbacks.HomeDialogListener;
import app.callbacks.HomeTaskListener;
import app.callbacks.HomeLoadListener;
import app.callbacks.ItemSelectedListener;
import app.callbacks.MenuLongClickListener;
import app.callbacks.PendingActionCallback;
import app.callbacks.AdsInitCompleteListener;

import app.tv.ui.ChannelHistoryAdapter;

import app.ads.core.NotificationBitmapCompat;

import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Query;

import firestoreui.FirestoreArray;

import app.dispatch.ActionDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int DEFAULT_INDEX = 0;

    public RecyclerView channelList, newsList;

    public NavigationView navigationView;
    public LinearLayout newsPaperLayout, radioLayout, partnerAppLayout, instagramLayout, playLinkLayout, moviesLayout;
    public RelativeLayout statusSaverLayout;
    public Spinner locationSpinner;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Stays null until assigned outside onCreate; onResume checks it, but showUpdateDialog and
     * loadNewsArticles dereference it directly.
     */
    public NewsModel newsModel = null;
    /**
     * Both read "no_record" when the preference is missing, and that value blocks the profile
     * screen in handleNavigationItem.
     */
    public String phoneInfo, profileId;

    public ImageView logoView, shareButton;
    public FirebaseAuth firebaseAuth;

    public final String[] partnerPackages = {
            "com.nova.status.saver",
            "com.videoplayer.nova.rs",
            "com.novacar.manager"
    };

    /**
     * Starts from the stored adminReporter flag. onResume recomputes it once newsModel exists, and
     * loadNewsArticles copies it into each new news adapter.
     */
    public boolean isReporter;
    /**
     * Registered only on API 33 and up, so it stays null on older devices.
     */
    public ActivityResultLauncher permissionLauncher;

    /**
     * A null value means no rewarded ad is ready, and openWithAd then opens content directly.
     */
    public RewardedAd rewardedAd;

    public View contentView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // installSplashScreen has to run before super.onCreate for the splash screen to take over
        // the launch window.
        SplashScreen splashScreen;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Check if the API level is Android 12 (S) or higher
            splashScreen = SplashScreen.installSplashScreen(HomeActivity.this); // Use SplashScreen-specific method
        } else {
            splashScreen = SplashScreen.installSplashScreen(HomeActivity.this); // Use compat method for older versions
        }

        splashScreen.setKeepOnScreenCondition(new ActionDispatcher(7));
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_home);

        // Edge-to-edge drawing puts content behind the system bars, so insets are handled by the
        // listener attached to the scroll container.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.scrollId), new ActionDispatcher(9));
        prefs = getSharedPreferences("myGalsaRaTVPrefs", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // A missing isStartShown reads false, so the What's New dialog below appears on a first
        // start.
        boolean isStartShown = prefs.getBoolean("isStartShown", false);
        phoneInfo = prefs.getString("mbl_phoneInfo", "no_record");
        profileId = prefs.getString("profile_id", "no_record");
        isReporter = prefs.getBoolean("adminReporter", false);
        // The default "no_record" never equals a date, so the update badge shows until a date has
        // been stored.
        String reminderSeenDate = prefs.getString("gix_ads_reminder", "no_record");
        firebaseAuth = FirebaseAuth.getInstance();

        channelList = findViewById(R.id.channelRecyclerView);
        newsList = findViewById(R.id.articleRV);
        logoView = findViewById(R.id.logoId);
        locationSpinner = findViewById(R.id.spinner);
        navigationView = findViewById(R.id.nav_view);
        ImageView menuIcon = findViewById(R.id.menuList);
        statusSaverLayout = findViewById(R.id.updateLayout);
        partnerAppLayout = findViewById(R.id.shareLayout);
        instagramLayout = findViewById(R.id.raiteLayout);
        playLinkLayout = findViewById(R.id.confLayout);
        shareButton = findViewById(R.id.menuBot);
        ImageView historyButton = findViewById(R.id.historyHome);
        newsPaperLayout = findViewById(R.id.tvLayout);
        radioLayout = findViewById(R.id.movieLayout);
        moviesLayout = findViewById(R.id.historyLayout);
        TextView statusBadge = findViewById(R.id.update_text);
        contentView = findViewById(android.R.id.content);

        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon in its own colors instead of one tint.
        navigationView.setItemIconTintList(null);

        // Mobile Ads SDK initialization
        AdsInitCompleteListener initListener = new AdsInitCompleteListener();
        AdsSettingsManager settingsManager = AdsSettingsManager.getInstance();
        // Breaking out of the labelled block skips only the start-up steps; the banner and later
        // setup still run.
        initialization:
        {
            // Under the lock, a second caller during start-up only queues its listener, and a
            // caller after start-up only reads the current status. Only the first caller marks
            // initializing and goes on to start the SDK.
            synchronized (settingsManager.lock) {
                if (settingsManager.initializing) {
                    settingsManager.listeners.add(initListener);
                    break initialization;
                }
                if (settingsManager.initialized) {
                    settingsManager.currentStatus();
                    break initialization;
                }
                settingsManager.initializing = true;
                settingsManager.listeners.add(initListener);
            }
            synchronized (settingsManager.serviceLock) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    settingsManager.attachContext(this);
                    settingsManager.service.zzs(new InitializationCallback(settingsManager));
                    settingsManager.service.zzo(new zzbpk());
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // The start-up thread is chosen from flags read through zzbfa and AdSdkConfig. If
                // the first zzbfa value and the zzlt flag are both true, start-up goes to the
                // background executor. If instead the second value and zzlt are true, it goes to
                // the secondary executor. Every other case initializes on the calling thread.
                zzbdc.zza(this);
                startup:
                {
                    if ((Boolean) zzbfa.zza.zze()) {
                        zzbct flag = zzbdc.zzlt;
                        if ((Boolean) AdSdkConfig.INSTANCE.flags.zzb(flag)) {
                            AdLog.info("Initializing on bg thread");
                            AdExecutors.backgroundExecutor.execute(new InitializationTask(settingsManager, 0));
                            break startup;
                        }
                    }
                    if ((Boolean) zzbfa.zzb.zze()) {
                        zzbct flag = zzbdc.zzlt;
                        if ((Boolean) AdSdkConfig.INSTANCE.flags.zzb(flag)) {
                            AdExecutors.secondaryExecutor.execute(new InitializationTask(settingsManager, 1));
                        } else {
                            AdLog.info("Initializing on calling thread");
                            settingsManager.initializeNow();
                        }
                    } else {
                        AdLog.info("Initializing on calling thread");
                        settingsManager.initializeNow();
                    }
                }
                AdPlatform.register(this);
                getApplicationContext();
                AdPlatform.register(this);
                getApplicationContext();
                AdPlatform.register(this);
                getApplicationContext();
            }
        }

        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(AdSize.STANDARD);
        FrameLayout adContainer = findViewById(R.id.adContainer);
        // Clearing the container first leaves this code-built banner as its only child.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest(new Builder(5));
        adView.loadAd(adRequest);

        // The rewarded ad reuses the banner's request. Its result goes to AdLoadCallback, so
        // rewardedAd may still be null when a channel is tapped.
        RewardedAd.load(this, getString(R.string.intertitial_ad_unit_id), adRequest,
                new AdLoadCallback(this, 0)
        );

        // The stored reminder date must match today's date string in full; otherwise the badge is
        // shown.
        if (!reminderSeenDate.matches(AppUtils.getCurrentDate())) {
            statusBadge.setVisibility(View.VISIBLE);
        }

        // Without a connection the channel grid, loading dialog, sign-in and channel fetch are all
        // skipped.
        if (AppUtils.isNetworkAvailable(this, true)) {
            // The three parallel arrays from AppUtils become one model, which the adapter with
            // index 0 takes as its host.
            ChannelModelClass channelModelClass = new ChannelModelClass(Arrays.asList(AppUtils.channelNames),
                    Arrays.asList(AppUtils.channelStreamUrls), Arrays.asList(AppUtils.channelQualities));
            ChannelHistoryAdapter channelAdapter = new ChannelHistoryAdapter(0);
            channelAdapter.context = this;
            channelAdapter.host = channelModelClass;
            channelList.setAdapter(channelAdapter);
            // Four columns in a vertical staggered grid.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            channelList.setLayoutManager(layoutManager);
            channelAdapter.notifyDataSetChanged();

            AppUtils.showLoadingDialog(this);

            // Not logged in: a current anonymous user is reused by wrapping it in an
            // already-completed task with newUserFlag cleared. Otherwise a new sign-in is started
            // through the auth backend. Either task completes into HomeLoadListener with index 2.
            if (!AppUtils.isUserLoggedIn()) {
                FirebaseAuth auth = this.firebaseAuth;
                FirebaseUser currentUser = auth.currentUser;
                Task signInTask;
                // reuse the current anonymous user, otherwise start a new sign-in
                if (currentUser != null && currentUser.isAnonymous()) {
                    FirebaseUser user = auth.currentUser;
                    user.newUserFlag = false;
                    signInTask = Tasks.forResult(new AuthResult(user));
                } else {
                    SignInCallback callback = new SignInCallback(auth);
                    String authParam = auth.tenantId;
                    signInTask = auth.backend.zza(auth.app, callback, authParam);
                }
                signInTask.addOnCompleteListener(new HomeLoadListener(this, 2));
            } else {
                FirebaseFirestore.getInstance().collection("TVChannels").document("all_channels_info_urls_names").get().addOnCompleteListener(
                        new HomeLoadListener(this, 3));
            }
        }

        if (!isStartShown) {
            // Shown only while isStartShown is false; it cannot be cancelled, so it stays open
            // until Close is pressed.
            androidx.appcompat.app.AlertDialog.Builder whatsNewBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
            whatsNewBuilder.setTitle("What's New (Updates)");
            whatsNewBuilder.setMessage("1.Improved Movies Streaming & watch history feature\n2.Overall Improved UI & Performance");
            whatsNewBuilder.setIcon(R.drawable.ic_whats_new);
            whatsNewBuilder.setCancelable(false);
            whatsNewBuilder.setPositiveButton("Close", new PreferenceDismissListener(prefs, 0));
            whatsNewBuilder.create().show();
        }

        // HomeClickListener picks its action from the index; indices 0 to 9 are bound here except
        // 4, which showUpdateDialog uses for its continue button.
        menuIcon.setOnClickListener(new HomeClickListener(this, 6));
        newsPaperLayout.setOnClickListener(new HomeClickListener(this, 7));
        radioLayout.setOnClickListener(new HomeClickListener(this, 8));
        moviesLayout.setOnClickListener(new HomeClickListener(this, 9));
        statusSaverLayout.setOnClickListener(new GenericClickListener(0, this, statusBadge));

        partnerAppLayout.setOnClickListener(new HomeClickListener(this, 0));
        instagramLayout.setOnClickListener(new HomeClickListener(this, 1));
        logoView.setOnLongClickListener(new MenuLongClickListener(this, 0));
        playLinkLayout.setOnClickListener(new HomeClickListener(this, 2));
        shareButton.setOnClickListener(new HomeClickListener(this, 3));
        historyButton.setOnClickListener(new HomeClickListener(this, 5));

        locationSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 0));


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new RefreshResultListener(this, 1));
            // When permission is missing and no rationale is due, the system request is launched
            // at once. When a rationale is due, an explanation dialog is shown instead and its
            // Allow button is handled by HomeDialogListener index 1. A granted permission leads to
            // neither.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && !this.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                this.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else if (this.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                MaterialAlertDialogBuilder rationaleBuilder = new MaterialAlertDialogBuilder(this, 0)
                        .setTitle("Notification Permission");
                rationaleBuilder.setMessage("Please allow this permission for New Movie and other content updates");
                rationaleBuilder.setPositiveButton("Allow", new HomeDialogListener(this, 1));
                rationaleBuilder.show();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.channel_name_external_storage);
            String description = getString(R.string.channel_description_external_storage);
            final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is built and registered only when the lookup by the name string returns
            // null.
            if (notificationManager.getNotificationChannel(name) == null) {
                NotificationChannel channel = NotificationBitmapCompat.createNotificationChannel(name, description);
                NotificationBitmapCompat.enableLights(channel);
                NotificationBitmapCompat.setHighImportance(channel);
                NotificationBitmapCompat.setPublicLockscreenVisibility(channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // phoneInfo is reread on every resume because it may have been stored while another screen
        // was open.
        phoneInfo = prefs.getString("mbl_phoneInfo", "no_record");
        if(newsModel != null) {
            // The reporter flag is true only when the reporter list contains the current
            // phoneInfo, including the "no_record" value.
            isReporter = newsModel.getReporterList().contains(phoneInfo);
        }
    }

    @Override
    public final void onDestroy() {
        // The Firestore listener is stopped before the activity is torn down so it does not keep
        // delivering updates.
        if (newsList.getAdapter() != null) ((ArticleAdapter) newsList.getAdapter()).stopListening();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // An open navigation panel is closed first. Otherwise back starts the in-app review flow,
        // and HomeTaskListener index 0 handles its result.
        if (navigationView.getVisibility() == View.VISIBLE) {
            navigationView.setVisibility(View.GONE);
        } else {
            Context mContext = this.getApplicationContext();
            // Falls back to the activity itself when no application context is returned.
            if (mContext == null) {
                mContext = this;
            }
            ReviewManager manager = ReviewManagerFactory.create(mContext);
            manager.requestReviewFlow().addOnCompleteListener(new HomeTaskListener(this, manager, 0));
        }
    }

    /**
     * Goes through the back dispatcher, so its callbacks or default action run instead of the
     * review prompt in the onBackPressed override above.
     */
    public static void invokeSuperOnBackPressed(HomeActivity homeActivity) {
        homeActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public final void showUpdateDialog() {
        Dialog dialog = new Dialog(this);
        // A transparent window background lets the dialog's own layout shape show.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setContentView(R.layout.activity_update);
        dialog.setCancelable(false);
        Button continueBtn = dialog.findViewById(R.id.update_now_dialog_btn);
        TextView dialogAppVersion = dialog.findViewById(R.id.version_code);
        TextView dialogMessage = dialog.findViewById(R.id.dialog_message);
        TextView disMiss = dialog.findViewById(R.id.sure);

        // latest version is stored as "<code>/<name>"
        String[] versionParts = newsModel.getLatestVersion().split("/");
        // Shown only when the update status is exactly "yes" and the stored code is above 31. For
        // "35/2.4" the version text becomes "2.4" and the dialog opens; "31/2.3" opens nothing.
        // The buttons are wired in every case.
        if (newsModel.getUpdateStatus().matches("yes")) {
            if (31 < Integer.parseInt(versionParts[0])) {
                dialogAppVersion.setText(versionParts[1]);
                dialogMessage.setText(newsModel.getUpdateMessage());
                dialog.show();
            }
        }

        continueBtn.setOnClickListener(new HomeClickListener(this, 4));
        disMiss.setOnClickListener(new DismissDialogClickListener(dialog, 1));
    }

    public final void loadNewsArticles(String location) {
        // The adapter receives its own copy of the location list.
        List locationItems = newsModel.getLocationList();
        ArrayList locationList = new ArrayList<>(locationItems);
        Query baseQuery;

        // "Assam" selects every article in the collection; any other location keeps only articles
        // whose location field equals it. Both queries are ordered by date.
        if (location.matches("Assam")) {
            baseQuery = FirebaseFirestore.getInstance().collection("all_news_article").orderBy(FieldPath.of("date"), 2);
        } else {
            baseQuery = FirebaseFirestore.getInstance().collection("all_news_article")
                    .whereEqualTo("location", location).orderBy(FieldPath.of("date"), 2);
        }

        ClassSnapshotParser parser = new ClassSnapshotParser(ArticleModel.class, 26);
        FirestoreArray querySource = new FirestoreArray(baseQuery, parser);
        FirestoreRecyclerOptions options = new FirestoreRecyclerOptions(28);
        options.snapshots = querySource;

        ArticleAdapter newsAdapter = new ArticleAdapter(options);
        newsAdapter.homeActivity = this;
        newsAdapter.phoneInfo = phoneInfo;
        newsAdapter.locationList = locationList;
        newsAdapter.isReporter = isReporter;
        newsAdapter.homeContext = this;
        newsAdapter.profileId = profileId;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        newsList.setLayoutManager(layoutManager);
        // the previous location's feed stops listening before the new one takes its place
        if (newsList.getAdapter() != null) ((ArticleAdapter) newsList.getAdapter()).stopListening();
        // The new adapter is attached before it starts listening, so the first snapshots reach a
        // bound list.
        newsList.setAdapter(newsAdapter);
        newsAdapter.startListening();
    }

    public final void openWithAd(String url, String title, String sourceType) {
        // With a loaded ad, the ad is shown and the pending url, title and source type go to the
        // full-screen callback instead of opening here.
        if (this.rewardedAd != null) {
            this.rewardedAd.show(HomeActivity.this, new ActionDispatcher(8));
            this.rewardedAd.setFullScreenContentCallback(new PendingActionCallback(this, url, title, sourceType));
            return;
        }
        openChannel(url, title, sourceType);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        handleNavigationItem(menuItem);
        // Returning true tells the navigation view the item was handled and should be shown as
        // selected.
        return true;
    }

    public final void handleNavigationItem(MenuItem menuItem) {
        // Each menu id has its own action, and every branch except history hides the navigation
        // panel first.
        if (menuItem.getItemId() == R.id.help_nav) {
            navigationView.setVisibility(View.GONE);
            AppUtils.showConfirmDialog(this);
        } else if (menuItem.getItemId() == R.id.rateApp) {
            navigationView.setVisibility(View.GONE);
            AppUtils.openAppRatingPage(HomeActivity.this);
        } else if (menuItem.getItemId() == R.id.historyHome) {
            startActivity(new Intent(HomeActivity.this, HistoryActivity.class));
        } else if (menuItem.getItemId() == R.id.nav_profile) {
            navigationView.setVisibility(View.GONE);
            // The profile opens only for a logged-in user with a stored phone number; otherwise a
            // login dialog is offered.
            if (AppUtils.isUserLoggedIn() && !(phoneInfo.matches("no_record"))) {
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("mbl_phoneInfo", phoneInfo);
                startActivity(intent);
            } else {
                androidx.appcompat.app.AlertDialog.Builder loginBuilder = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this);
                loginBuilder.setTitle("Login Required").setMessage("Please login to update Profile")
                        .setIcon(R.drawable.ic_person_svg).setPositiveButton("Login", new HomeDialogListener(this, 0))
                        .setNegativeButton("Cancel", new DialogDismissListener(1));
                loginBuilder.create().show();
            }
        } else if (menuItem.getItemId() == R.id.help_nav_feedback) {
            navigationView.setVisibility(View.GONE);
            Context mContext = this.getApplicationContext();
            if (mContext == null) {
                mContext = this;
            }
            ReviewManager manager = ReviewManagerFactory.create(mContext);
            manager.requestReviewFlow().addOnCompleteListener(new HomeTaskListener(this, manager, 1));
        } else if (menuItem.getItemId() == R.id.nav_instagram) {
            navigationView.setVisibility(View.GONE);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/example_profile"));
            startActivity(intent);
        } else if (menuItem.getItemId() == R.id.startNav1) {
            navigationView.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Disclaimer");
            builder.setMessage("We don't host any Channel on our Server.\nfor any issue with content or if you want to take down your News Channel Name & live stream from Sample TV contact us via email\nIf you are interested in building something good out it. Let's chat via email")
                    .setCancelable(false)
                    .setPositiveButton("Okay", new PreferenceDismissListener(prefs, 1)).create().show();
        } else if (menuItem.getItemId() == R.id.startNav0) {
            navigationView.setVisibility(View.GONE);
            // Calls the superclass back handling directly, skipping this class's review prompt.
            super.onBackPressed();
        }
    }

    public final void openChannel(String url, String title, String sourceType) {
        // Only the first entry of AppUtils.sourceTypes opens in a Custom Tab. Any other type
        // starts the movie player at position 0 with the title cut to 40 characters: a
        // 55-character title becomes its first 40, and a 12-character title passes unchanged.
        if (sourceType.equals(AppUtils.sourceTypes[0])) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.build().launchUrl(HomeActivity.this, Uri.parse(url));
        } else {
            AppUtils.startMoviePlayer(HomeActivity.this, title.substring(0, Math.min(40, title.length())), url, 0L, phoneInfo);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 456, any result other than RESULT_OK, including a cancel, shows the
        // Update Fail dialog for 1000 ms.
        if (requestCode == 456 && resultCode != RESULT_OK) {
            AppUtils.showTimedDialog(HomeActivity.this, R.drawable.error, R.drawable.ic_update_failed,
                    "Update Fail", "", 1000L);
        }
    }
}
