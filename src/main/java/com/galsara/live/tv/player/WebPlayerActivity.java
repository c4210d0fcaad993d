/*
 * Shows a channel as a web page in a WebView, with the channel's logo, name and description, an
 * adaptive banner ad, and automatic picture-in-picture when the user leaves. onCreate reads the
 * same "modelClass" and "position" extras as the live player and configures the WebView for
 * scripted video and popups. It then loads the URL at that position and indexes the AppUtils
 * arrays with the same position. A window flag keeps the screen on for the whole activity, and
 * entering or leaving picture-in-picture hides or restores the back button and title.
 */
package com.galsara.live.tv.player;

import animation.BackClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import app.dispatch.ActionDispatcher;
import handlers.WebChromeHandler;
import handlers.WebPageClient;
import com.google.android.gms.ads.AdRequest.Builder;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.app.PictureInPictureParams;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Rational;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.galsara.live.tv.R;
import com.galsara.live.tv.model.ChannelModelClass;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.ads.AdView;


import compat.Api26Helper;

import java.util.WeakHashMap;

public class WebPlayerActivity extends AppCompatActivity {
    public static final int initialPosition = 0;
    public TextView titleView;
    public WebView webView;
    public ProgressBar progressBar;
    public ImageView backButton;
    public BaseAdView bannerAdView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_webview);

        View root = findViewById(R.id.main);
        ActionDispatcher dispatcher = new ActionDispatcher(29);
        ViewCompat.setOnApplyWindowInsetsListener(root, dispatcher);

        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);
        // The flag keeps the display awake for as long as this window is visible, whether or not
        // the page is playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Initialize WebView
        webView = findViewById(R.id.webView);
        webView.setBackgroundColor(Color.BLACK);

        backButton = findViewById(R.id.backButton);
        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.channelName);
        ImageView channelLogo = findViewById(R.id.CTextView);
        TextView channelName = findViewById(R.id.CSName);
        TextView channelInfo = findViewById(R.id.CSsubName);
        TextView cybrTv = findViewById(R.id.CSahd);

        // Get data from intent
        ChannelModelClass modelClass = getIntent().getParcelableExtra("modelClass");
        int position = getIntent().getIntExtra("position", initialPosition);

        // Without the extra the method stops here, leaving the page unloaded, the WebView
        // unconfigured and no banner created; onDestroy copes because it null-checks bannerAdView
        // and the WebView was already found.
        if (modelClass == null) {
            return;
        }

        // Configure WebView
        WebSettings webSettings = webView.getSettings();
        // Scripts and DOM storage are on for the player page, while file and content URL access
        // are turned off so the page cannot reach local files through the WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);


           webSettings.setAllowFileAccess(false);
           webSettings.setAllowContentAccess(false);
           webSettings.setAllowFileAccessFromFileURLs(false);
           webSettings.setAllowUniversalAccessFromFileURLs(false);


        // Enable settings helpful for video streaming and popups
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // Allow JS to open new windows/tabs
        // With multiple windows supported, requests to open a new window go to the chrome client's
        // onCreateWindow instead of replacing the current page.
        webSettings.setSupportMultipleWindows(true); // Support multiple windows

        // Keep DOM Storage enabled
        webSettings.setDomStorageEnabled(true);

        // Other useful streaming settings
        webSettings.setMediaPlaybackRequiresUserGesture(false); // Allow autoplay without user tap

        // The extra settings from Api26Helper are applied only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Api26Helper.applyWebSettings(webSettings);
        }


        // Load the URL
        webView.loadUrl(modelClass.getChannelUrlsList().get(position));

        // The plain clients set first are replaced at once by WebPageClient and WebChromeHandler;
        // a WebView keeps only the last client of each kind.
        webView.setWebViewClient(new WebViewClient());

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebChromeHandler(this));

        // Handle back button
        backButton.setOnClickListener(new BackClickListener(this, 6));

        // position must also be a valid index into the name list and both AppUtils arrays.
        channelLogo.setImageResource(AppUtils.channelLogoResIds[position]);
        channelName.setText(modelClass.getChannelNameList().get(position));
        channelInfo.setText(AppUtils.channelDescriptions[position]);

        setupWindowInsets();

        FrameLayout adContainer = findViewById(R.id.liveadContainer);

        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.adbanner));

        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            widthPixels = getWindowManager()
                    .getCurrentWindowMetrics()
                    .getBounds()
                    .width();
        }

        // Same adaptive banner sizing as the live player: for example, 720 px at density 2.0 gives
        // 360 dp. On API 30 and above the current window width is used instead of the display
        // width.
        int adWidth = (int) (widthPixels / density);
        bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));

        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        // Create an ad request.
        Builder requestBuilder = new Builder(5);
        AdRequest adRequest = new AdRequest(requestBuilder);
        // Start loading the ad in the background.
        bannerAdView.loadAd(adRequest);

        // Only positions 3 and 5 make the CSahd view visible; for other positions it keeps the
        // visibility set in the layout.
        if (position == 3 || position == 5) {
            cybrTv.setVisibility(View.VISIBLE);
        }
    }

    // the page keeps playing in picture-in-picture, so the web view and the banner are released only here
    @Override
    public final void onDestroy() {
        // bannerAdView is null when onCreate returned early for a missing extra, hence the check.
        if (bannerAdView != null) bannerAdView.destroy();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Unlike the live player, this enters picture-in-picture whenever the user leaves, without
        // checking whether anything is playing. It needs API 26, the activity not already being in
        // that mode, and the device feature, and it uses a 16:9 window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isInPictureInPictureMode()) {
                PackageManager packageManager = getApplicationContext().getPackageManager();
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    PictureInPictureParams.Builder builder = Api26Helper.newPipParamsBuilder();
                    Rational aspectRatio = new Rational(16, 9);
                    builder.setAspectRatio(aspectRatio);
                    Api26Helper.enterPictureInPicture(this, builder.build());

                }
            }
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPiP, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPiP, newConfig);
        // The back button and title are hidden while in the small window and shown again on
        // leaving it.
        if (isInPiP) {
            backButton.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Lets content draw behind the system bars while keeping them visible, with light status-bar
     * icons against the black bar color set in onCreate.
     */
    public final void setupWindowInsets() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat controller = new SoftwareKeyboardControllerCompat(decorView);
        WindowInsetsControllerCompat insetsController;
        insetsController = new WindowInsetsControllerCompat(window, decorView);

        insetsController.show(WindowInsetsCompat.Type.systemBars());

        insetsController.setAppearanceLightStatusBars(false);
    }

}
