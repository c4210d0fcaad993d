package com.galsara.live.tv.player;

import ads.AdLoadRequest;
import ads.AdSizeHelper;
import ads.BannerAdView;

import android.app.PictureInPictureParams;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Rational;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.media3.ui.PlayerView;

import base.BaseActivity;

import callbacks.ActivityCallback;
import app.callbacks.AdLoadListener;
import app.callbacks.PlaybackListener;

import collections.ClientMode;
import collections.MediaSourceFactory;

import com.galsara.live.tv.R;
import com.galsara.live.tv.model.ChannelModelClass;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.ads.AdView;

import compat.Api26Helper;

import datasource.ImageLoader;

import engine.PlayerBuilder;
import engine.PlayerEngine;

import handlers.ClickListener;
import app.player.PlayerGestureListener;
import app.player.ScaleGestureHandler;
import app.player.ScrollTouchListener;

import images.CachedImageLoader;

import insets.SystemBarsController;

import interstitial.FullScreenAd;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.NextRenderersFactory;

import java.util.ArrayList;
import java.util.WeakHashMap;

import keyboard.Controller;

import media.AudioSettings;
import media.MediaEntry;
import media.SelectionOverride;
import media.TrackGroupInfo;

import selection.ChooserParams;
import selection.ChooserParamsBuilder;
import selection.DefaultTrackChooser;
import selection.TrackChooser;

import session.PlaybackSession;

import app.session.AdRequestBuilder;

import util.Checks;

import viewsupport.Api26BarsController;
import viewsupport.Api30BarsController;
import viewsupport.InsetsListenerSetter;
import viewsupport.InsetsRequester;
import viewsupport.LegacyBarsController;
import viewsupport.ViewSupport;

import windowing.WindowHelper;

public class LiveTVActivity extends BaseActivity {
    public static final int defaultPosition = 0;
    public boolean isFullscreen = false;
    public TextView channelNameView;
    public TextView channelSubtitleView;
    public ImageView channelLogoView;
    public FrameLayout playerContainer;

    public FullScreenAd adLoader;
    public PlayerEngine player;
    public GestureDetector gestureDetector;
    public RelativeLayout controlsLayout;
    public ImageView fullscreenIcon;
    public ScaleGestureDetector scaleDetector;
    public TextView titleView;
    public boolean isStarted = false;
    public PlaybackListener playerListener;
    public ChannelModelClass channelModel;
    public RelativeLayout overlayLayout;
    public int channelPosition;
    public AdView bannerAd;
    public FrameLayout adContainer;
    public ImageView pipButton;
    public ImageView forwardButton;
    public TextView selectedChannelView;
    public TextView footerView;
    public RelativeLayout titleLayout;


    public PlayerView playerView;
    public boolean inPictureInPicture = false;


    public PlaybackSession sessionManager = null;
    public float scaleFactor = 1f;
    public boolean pendingFlag = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.live_play_main);

        View v = findViewById(R.id.main);
        ActivityCallback rootViewInsetsListener = new ActivityCallback(this, 10);
        WeakHashMap viewMap = ViewSupport.viewMap;
        InsetsListenerSetter.setListener(v, rootViewInsetsListener);

        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);

        channelModel = getIntent().getParcelableExtra("modelClass");
        channelPosition = getIntent().getIntExtra("position", defaultPosition);

        playerView = findViewById(R.id.playerView);
        playerContainer = findViewById(R.id.playerContainer);
        controlsLayout = findViewById(R.id.controlContainer);
        channelLogoView = findViewById(R.id.CTextView);
        channelNameView = findViewById(R.id.CSName);
        channelSubtitleView = findViewById(R.id.CSsubName);

        bannerAd = findViewById(R.id.adView);
        adContainer = findViewById(R.id.liveadContainer);
        titleLayout = findViewById(R.id.titleLayout);
        footerView = findViewById(R.id.tvFooter);
        overlayLayout = findViewById(R.id.presenter);
        pipButton = findViewById(R.id.pipButton);
        forwardButton = findViewById(R.id.forwardButton);
        titleView = findViewById(R.id.titleView);
        selectedChannelView = findViewById(R.id.selectedChannel);
        fullscreenIcon = findViewById(R.id.btnFullscreen);


        titleView.setText(channelModel.getChannelNameList().get(channelPosition));

        channelLogoView.setImageResource(AppUtils.channelLogoResIds[channelPosition]);
        channelNameView.setText(channelModel.getChannelNameList().get(channelPosition));
        channelSubtitleView.setText(AppUtils.channelDescriptions[channelPosition]);

        selectedChannelView.setOnClickListener(new ClickListener(this, 2));

        forwardButton.setOnClickListener(new ClickListener(this, 3));

        pipButton.setOnClickListener(new ClickListener(this, 0));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            pipButton.setVisibility(View.GONE);
        }
        if (fullscreenIcon != null) {
            fullscreenIcon.setOnClickListener(new ClickListener(this, 1));
        }


        BannerAdView bannerAdView = new AdView(this);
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

        int adWidth = (int) (widthPixels / density);
        bannerAdView.setAdSize(AdSizeHelper.adaptiveSize(this, adWidth));

        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        // Create an ad request.
        AdRequestBuilder requestBuilder = new AdRequestBuilder(5);
        AdLoadRequest adRequest = new AdLoadRequest(requestBuilder);
        // Start loading the ad in the background.
        bannerAdView.loadAd(adRequest);


        bannerAd.setVisibility(View.GONE);
        bannerAd.loadAd(adRequest);

        FullScreenAd.load(
                this,
                getString(R.string.livefullAd),
                adRequest,
                new AdLoadListener(this, 2));

        AudioSettings audioAttributes = new AudioSettings(3, 0, 1, 1, 0);
        NextRenderersFactory renderFactory = new NextRenderersFactory(this);
        renderFactory.d = true;
        renderFactory.c = 1;

        // Create the player
        PlayerBuilder playerBuilder = new PlayerBuilder(this, renderFactory);
        Checks.checkState(!playerBuilder.built);
        playerBuilder.audioSettings = audioAttributes;
        playerBuilder.handleAudioFocus = true;
        Checks.checkState(!playerBuilder.built);
        playerBuilder.handleNoisy = true;
        player = playerBuilder.build();

        playerView.setPlayer(player);
        player.setItems(MediaSourceFactory.createSource(MediaEntry.fromUri(channelModel.getChannelUrlsList().get(channelPosition))));
        player.prepare();
        player.play();

        playerListener = new PlaybackListener(this, 1);
        player.listeners.add(playerListener);

        overlayLayout.setVisibility(View.GONE);

        try {
            if (sessionManager == null) {
                PlayerEngine playerr = player;
                com.google.android.gms.common.api.internal.a_2 filter =
                        new com.google.android.gms.common.api.internal.a_2();
                Bundle mediaData = new Bundle();
                Bundle screenData = new Bundle();

                sessionManager = new PlaybackSession(
                        this,
                        playerr,
                        ClientMode.DEFAULT,
                        ClientMode.DEFAULT,
                        ClientMode.DEFAULT,
                        filter, mediaData,
                        screenData,
                        new CachedImageLoader(new ImageLoader(this))
                );

            }
        } catch (Exception e) {

        }

        gestureDetector = new GestureDetector(this, new PlayerGestureListener(this, 0));
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureHandler(this,0));
        playerView.setOnTouchListener(new ScrollTouchListener(this,0));

        WindowHelper.configure(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        Controller controller = new Controller(decorView);
        SystemBarsController insetsController;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30BarsController api30Controller = new Api30BarsController(window.getInsetsController(), controller);
            insetsController = api30Controller;
            api30Controller.window = window;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            insetsController = new Api26BarsController(window, controller);
        } else {
            insetsController = new LegacyBarsController(window, controller);
        }
        insetsController.show(7);
        insetsController.setLightStatusBars(false);
    }

    public static void selectChannel(LiveTVActivity liveTVActivity, ArrayList<String> channelList,int position) {
        int rendererIndex = 0;

        TrackGroupInfo selectedGroup = liveTVActivity.player.currentTracks().groups.get(rendererIndex);

        PlayerEngine player = liveTVActivity.player;
        player.verifyThread();

        TrackChooser selector = player.trackChooser;
        ChooserParams params = ((DefaultTrackChooser) selector).getParams();

        ChooserParamsBuilder b = new ChooserParamsBuilder(params);
        SelectionOverride selectionOverride = new SelectionOverride(selectedGroup.trackGroup, position);
        b.overrides.put(selectionOverride.trackGroup, selectionOverride);
        ChooserParams newParams = new ChooserParams(b);
        player.verifyThread();
        player.trackChooser.setParams(newParams);

        Toast.makeText(liveTVActivity, channelList.get(position) + " Selected", Toast.LENGTH_SHORT).show();
        liveTVActivity.selectedChannelView.setText(channelList.get(position));
        liveTVActivity.playerView.d();
    }

    @Override
    public final void onBackPressed() {
        if (isFullscreen) {
            exitFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        player.stop();
        player.removeListener(playerListener);
        player.release();
        if (sessionManager != null) {
            sessionManager.release();
            sessionManager = null;
        }

        super.onDestroy();
    }


    @Override
    public final void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isInPictureInPictureMode()) {
                player.pause();
                playerView.setKeepScreenOn(false);
            }
        } else {
            player.pause();

            playerView.setKeepScreenOn(false);
        }
    }

    @Override
    public final void onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                inPictureInPicture) {
            // Host activity is completely stopped.
            player.stop();
            player.removeListener(playerListener);
            player.release();
            finish();
        }
        super.onStop();
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPiP, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPiP, newConfig);
        inPictureInPicture = isInPiP;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (inPictureInPicture) {

            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!player.isPlaying()) return;
        enterPictureInPicture(false);
    }

    public final void enterPictureInPicture(boolean fromInitClick) {
        PackageManager mpackageManager = getPackageManager();
        if (mpackageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            Rational aspectRatio = new Rational(16, 9);
            PictureInPictureParams.Builder builder =
                    Api26Helper.newPipParamsBuilder();
            builder.setAspectRatio(aspectRatio);
            Api26Helper.enterPictureInPicture(this, builder.build());
            playerView.d();
        } else {
            if (fromInitClick) {
                AppUtils.showMessage(this, R.drawable.phone5,
                        R.drawable.bg_status_success_top, "Picture in Picture",
                        "Your Device does not support this feature",
                        1000L);
            }
        }

    }

    public final void exitFullscreen() {


        isFullscreen = false;
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        controlsLayout.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        bannerAd.setVisibility(View.GONE);

        ViewGroup.LayoutParams l = playerContainer.getLayoutParams();
        l.width = ViewGroup.LayoutParams.MATCH_PARENT;
        l.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210,
                getResources().getDisplayMetrics());
        playerContainer.setLayoutParams(l);
        WindowHelper.configure(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        Controller controller = new Controller(decorView);
        SystemBarsController insetsController;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30BarsController api30Controller = new Api30BarsController(window.getInsetsController(), controller);
            insetsController = api30Controller;
            api30Controller.window = window;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            insetsController = new Api26BarsController(window, controller);
        } else {
            insetsController = new LegacyBarsController(window, controller);
        }
        insetsController.show(7);

        View root = findViewById(R.id.main);
        WeakHashMap viewMap = ViewSupport.viewMap;
        InsetsRequester.requestApplyInsets(root);

        if (fullscreenIcon != null) {
            fullscreenIcon.setImageResource(R.drawable.maximize);
        }

        playerView.d();
        playerView.i(playerView.h());

    }

    public final void toggleFullscreen() {
        if (isFullscreen) {
            exitFullscreen();
        } else {
            isFullscreen = true;
            controlsLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            bannerAd.setVisibility(View.VISIBLE);


            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            ViewGroup.LayoutParams l = playerContainer.getLayoutParams();
            l.width = ViewGroup.LayoutParams.MATCH_PARENT;
            l.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerContainer.setLayoutParams(l);

            WindowHelper.configure(getWindow(), false);
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            Controller controller = new Controller(decorView);
            SystemBarsController insetsController;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Api30BarsController api30Controller = new Api30BarsController(window.getInsetsController(), controller);
                insetsController = api30Controller;
                api30Controller.window = window;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                insetsController = new Api26BarsController(window, controller);
            } else {
                insetsController = new LegacyBarsController(window, controller);
            }
            insetsController.hideBars();
            insetsController.showBarsBySwipe();

            if (fullscreenIcon != null) {
                fullscreenIcon.setImageResource(R.drawable.minimize);
                fullscreenIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            }

            playerView.d();


        }
    }
}
