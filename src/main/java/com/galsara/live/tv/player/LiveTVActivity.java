/*
 * Plays one live channel stream in an ExoPlayer shown through a PlayerView, with channel details,
 * banner and interstitial ads, a media session, gesture detectors, a fullscreen mode and
 * picture-in-picture. onCreate takes a ChannelModelClass and a position from the launching intent
 * and uses that one position to index the channel names, stream URLs and the AppUtils logo and
 * description arrays. It then builds the player and hands this activity to the listener objects it
 * wires up. isFullscreen changes only in toggleFullscreen and exitFullscreen, and
 * inPictureInPicture decides whether onResume restarts playback and whether onStop tears the
 * player down.
 */
package com.galsara.live.tv.player;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.session.CacheBitmapLoader;
import androidx.media3.session.MediaSession;
import androidx.media3.ui.PlayerView;

import app.dispatch.ActionDispatcher;
import app.callbacks.AdLoadListener;
import app.callbacks.PlaybackListener;

import com.google.common.collect.ImmutableList;

import com.galsara.live.tv.R;
import com.galsara.live.tv.model.ChannelModelClass;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.ads.AdView;

import compat.Api26Helper;

import handlers.ClickListener;
import app.player.PlayerGestureListener;
import app.player.ScaleGestureHandler;
import app.player.ScrollTouchListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.NextRenderersFactory;

import java.util.ArrayList;
import java.util.WeakHashMap;

import com.google.android.gms.ads.AdRequest.Builder;

public class LiveTVActivity extends AppCompatActivity {
    public static final int defaultPosition = 0;
    public boolean isFullscreen = false;
    public TextView channelNameView;
    public TextView channelSubtitleView;
    public ImageView channelLogoView;
    public FrameLayout playerContainer;

    public InterstitialAd interstitialAd;
    public ExoPlayer player;
    public GestureDetector gestureDetector;
    public RelativeLayout controlsLayout;
    public ImageView fullscreenIcon;
    public ScaleGestureDetector scaleDetector;
    public TextView titleView;
    public boolean pinchHandled = false;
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
    /**
     * Mirrors the last value passed to onPictureInPictureModeChanged; false until the activity
     * first enters picture-in-picture.
     */
    public boolean inPictureInPicture = false;


    /**
     * Built once in onCreate, then released and set back to null in onDestroy; stays null if
     * building it threw.
     */
    public MediaSession mediaSession = null;
    public float scaleFactor = 1f;
    public boolean firstFrameRendered = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.live_play_main);

        View root = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(root, new ActionDispatcher(10));

        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);

        // Precondition: the launching intent must carry a "modelClass" extra and a position that
        // is a valid index into the channel name list, the URL list and both AppUtils arrays,
        // because onCreate dereferences and indexes them without checks.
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
        // PictureInPictureParams and entering picture-in-picture with params exist only from API
        // 26, so the button is hidden below that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            pipButton.setVisibility(View.GONE);
        }
        // findViewById returns null when the inflated layout has no btnFullscreen view, so the
        // listener here and every later icon change are guarded.
        if (fullscreenIcon != null) {
            fullscreenIcon.setOnClickListener(new ClickListener(this, 1));
        }


        BaseAdView bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.adbanner));

        // Adaptive banner width is given in dp: pixels divided by density, truncated. For example,
        // 1080 px at density 2.75 gives 392.7, cast to 392 dp. On API 30 and above the current
        // window's bounds replace the display width, so a split-screen window gets a banner sized
        // to its own width.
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
        bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));

        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        // Create an ad request.
        Builder requestBuilder = new Builder(5);
        AdRequest adRequest = new AdRequest(requestBuilder);
        // Start loading the ad in the background.
        bannerAdView.loadAd(adRequest);


        // The layout's adView starts hidden and is shown only while fullscreen, when
        // toggleFullscreen hides adContainer; exitFullscreen reverses both, so one banner is
        // visible at a time.
        bannerAd.setVisibility(View.GONE);
        bannerAd.loadAd(adRequest);

        // Loading is asynchronous; the result goes to AdLoadListener, which receives this
        // activity. Nothing in onCreate waits for it or assigns interstitialAd.
        InterstitialAd.load(
                this,
                getString(R.string.livefullAd),
                adRequest,
                new AdLoadListener(this, 2));

        // Movie content with media usage. Passing true to setAudioAttributes lets the player
        // manage audio focus itself, and handling becoming-noisy pauses playback when audio output
        // is unplugged.
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build();
        NextRenderersFactory renderFactory = new NextRenderersFactory(this);
        // Extension mode ON adds the extension renderers behind the platform ones, and decoder
        // fallback lets playback try another decoder when the first one fails to initialise.
        renderFactory.setEnableDecoderFallback(true);
        renderFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

        // Create the player
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, renderFactory);
        playerBuilder.setAudioAttributes(audioAttributes, true);
        playerBuilder.setHandleAudioBecomingNoisy(true);
        player = playerBuilder.build();

        playerView.setPlayer(player);
        // The playlist is a single item, the stream URL at channelPosition. prepare starts
        // loading, and play sets playWhenReady so playback begins as soon as enough is buffered.
        player.setMediaItems(ImmutableList.of(MediaItem.fromUri(channelModel.getChannelUrlsList().get(channelPosition))));
        player.prepare();
        player.play();

        // The listener is kept in a field so onDestroy and onStop can remove the same instance
        // that was added.
        playerListener = new PlaybackListener(this, 1);
        player.addListener(playerListener);

        overlayLayout.setVisibility(View.GONE);

        // Any exception while building the session is caught and ignored, leaving mediaSession
        // null while playback runs without it; onDestroy checks for null before releasing.
        try {
            if (mediaSession == null) {
                MediaSession.Callback callback =
                        new MediaSession.Callback() {};
                Bundle extras = new Bundle();
                Bundle sessionExtras = new Bundle();

                mediaSession = new MediaSession.Builder(
                        this,
                        player)
                        .setCallback(callback)
                        .setExtras(extras)
                        .setSessionExtras(sessionExtras)
                        .setBitmapLoader(new CacheBitmapLoader(new DataSourceBitmapLoader(this)))
                        .build();

            }
        } catch (Exception e) {

        }

        gestureDetector = new GestureDetector(this, new PlayerGestureListener(this, 0));
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureHandler(this,0));
        playerView.setOnTouchListener(new ScrollTouchListener(this,0));

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat controller = new SoftwareKeyboardControllerCompat(decorView);
        WindowInsetsControllerCompat insetsController;
        insetsController = new WindowInsetsControllerCompat(window, decorView);
        insetsController.show(WindowInsetsCompat.Type.systemBars());
        insetsController.setAppearanceLightStatusBars(false);
    }

    /**
     * Selects the track at index position of the first track group by adding a
     * TrackSelectionOverride to the selector's existing parameters, so other settings are kept and
     * an earlier override for the same group is replaced. The player must already have tracks, and
     * its selector must be a DefaultTrackSelector, which is what ExoPlayer.Builder supplies by
     * default. position must be valid both in that group and in channelList. For example, position
     * 1 picks the second track and shows the name at index 1 followed by Selected.
     */
    public static void selectChannel(LiveTVActivity liveTVActivity, ArrayList<String> channelList,int position) {
        int rendererIndex = 0;

        Tracks.Group selectedGroup = liveTVActivity.player.getCurrentTracks().getGroups().get(rendererIndex);

        ExoPlayer player = liveTVActivity.player;

        TrackSelector selector = player.getTrackSelector();
        DefaultTrackSelector.Parameters params = ((DefaultTrackSelector) selector).getParameters();

        DefaultTrackSelector.Parameters.Builder builder = params.buildUpon();
        TrackSelectionOverride selectionOverride = new TrackSelectionOverride(selectedGroup.getMediaTrackGroup(), position);
        builder.addOverride(selectionOverride);
        DefaultTrackSelector.Parameters newParams = builder.build();
        player.getTrackSelector().setParameters(newParams);

        Toast.makeText(liveTVActivity, channelList.get(position) + " Selected", Toast.LENGTH_SHORT).show();
        liveTVActivity.selectedChannelView.setText(channelList.get(position));
        liveTVActivity.playerView.hideController();
    }

    @Override
    public final void onBackPressed() {
        // In fullscreen the first back press only restores the normal layout; a second press
        // leaves the screen.
        if (isFullscreen) {
            exitFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // The listener is removed before release so it gets no callbacks from a player being torn
        // down. The session is then released and the field cleared.
        player.stop();
        player.removeListener(playerListener);
        player.release();
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }

        super.onDestroy();
    }


    @Override
    public final void onPause() {
        super.onPause();
        // From API 26 onPause also runs when the activity shrinks into picture-in-picture, so
        // playback pauses only outside that mode. Below API 26 there is no picture-in-picture, so
        // it always pauses. Keep-screen-on is dropped whenever playback is paused here.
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
        // Reached when the activity stops while still flagged as in picture-in-picture, as when
        // the small window is closed. The player is released and the activity finished instead of
        // being left paused in the background.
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
        // onResume and onStop read this flag; onPause asks the framework directly instead.
        inPictureInPicture = isInPiP;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Playback restarts on resume only while the flag is set. After an ordinary pause outside
        // picture-in-picture, the player stays paused until the user plays again.
        if (inPictureInPicture) {

            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Picture-in-picture starts automatically on leaving only if something is playing. Passing
        // false means no unsupported-feature dialog is shown for this automatic attempt.
        if (!player.isPlaying()) return;
        enterPictureInPicture(false);
    }

    /**
     * Enters picture-in-picture at 16:9 when the device reports the feature, and hides the
     * controller so the small window shows only video. Without the feature, a dialog is shown for
     * 1000 ms only when requestedByUser is true; automatic attempts fail silently.
     */
    public final void enterPictureInPicture(boolean requestedByUser) {
        PackageManager packageManager = getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            Rational aspectRatio = new Rational(16, 9);
            PictureInPictureParams.Builder builder =
                    Api26Helper.newPipParamsBuilder();
            builder.setAspectRatio(aspectRatio);
            Api26Helper.enterPictureInPicture(this, builder.build());
            playerView.hideController();
        } else {
            if (requestedByUser) {
                AppUtils.showTimedDialog(this, R.drawable.phone5,
                        R.drawable.bg_status_success_top, "Picture in Picture",
                        "Your Device does not support this feature",
                        1000L);
            }
        }

    }

    public final void exitFullscreen() {


        isFullscreen = false;
        // Unspecified orientation hands rotation back to the system after the forced landscape of
        // fullscreen.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        controlsLayout.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        bannerAd.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The embedded player is 210 dp tall; applyDimension converts that to pixels, for example
        // 210 x 2.75 = 577.5, cast to 577 px.
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210,
                getResources().getDisplayMetrics());
        playerContainer.setLayoutParams(layoutParams);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat controller = new SoftwareKeyboardControllerCompat(decorView);
        WindowInsetsControllerCompat insetsController;
        insetsController = new WindowInsetsControllerCompat(window, decorView);
        insetsController.show(WindowInsetsCompat.Type.systemBars());

        View root = findViewById(R.id.main);
        // Requesting insets again makes the root view's insets listener run again now that the
        // system bars are visible.
        ViewCompat.requestApplyInsets(root);

        if (fullscreenIcon != null) {
            // Only the icon image is reset; the white tint set on entering fullscreen stays.
            fullscreenIcon.setImageResource(R.drawable.maximize);
        }

        playerView.hideController();
        playerView.showController();

    }

    public final void toggleFullscreen() {
        if (isFullscreen) {
            exitFullscreen();
        } else {
            // Entering fullscreen hides the channel details and adContainer and shows the layout's
            // banner. It also lets the sensor choose either landscape direction and stretches the
            // player container to fill its parent.
            isFullscreen = true;
            controlsLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            bannerAd.setVisibility(View.VISIBLE);


            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerContainer.setLayoutParams(layoutParams);

            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            SoftwareKeyboardControllerCompat controller = new SoftwareKeyboardControllerCompat(decorView);
            WindowInsetsControllerCompat insetsController;
            insetsController = new WindowInsetsControllerCompat(window, decorView);
            // System bars are hidden; a swipe from the edge shows them for a while over the
            // content without leaving fullscreen.
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

            if (fullscreenIcon != null) {
                fullscreenIcon.setImageResource(R.drawable.minimize);
                fullscreenIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            }

            playerView.hideController();


        }
    }
}
