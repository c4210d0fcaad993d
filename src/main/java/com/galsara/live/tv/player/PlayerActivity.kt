/*
 * Runs one item of a MovieModel full screen on an ExoPlayer, resuming from an offset taken from
 * the intent or from the last-played record in the preferences. onCreate builds the player, track
 * selector, media session, gesture, seek and ad listeners, and hands `this` to helper listener
 * classes that read and write the public fields below, such as isLocked, volume and scroll values.
 * onClick sends taps on the control bar to the lock, subtitle, audio, speed, quality,
 * picture-in-picture, caption, start-over and gesture-hint handlers. onPause saves and pauses
 * unless the activity is in picture-in-picture. onStop releases and finishes only while in
 * picture-in-picture, and onDestroy records the viewing in a local history or in the signed-in
 * user's watched lists before releasing the player, session and loudness effect.
 */
package com.galsara.live.tv.player

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdRequest

import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Rational
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.DefaultTimeBar

import androidx.media3.session.CacheBitmapLoader

import app.callbacks.AdLoadListener
import app.callbacks.RefreshResultListener
import app.callbacks.DialogDismissListener
import app.callbacks.PlaybackListener

import clicks.ClickHandler

import com.google.common.collect.ImmutableList

import com.galsara.live.tv.R
import com.galsara.live.tv.dtpv.DoubleTapPlayerView
import com.galsara.live.tv.dtpv.YouTubeOverlay
import com.galsara.live.tv.model.MovieModel
import com.galsara.live.tv.model.UserModel
import com.galsara.live.tv.utility.AppUtils
import com.google.android.gms.ads.AdView
import com.google.android.material.textview.MaterialTextView

import androidx.media3.datasource.DataSourceBitmapLoader

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import display.CutoutHelper

import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer

import gestures.SeekOverlayCallback

import app.dispatch.ActionDispatcher

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.gms.ads.interstitial.InterstitialAd

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.NextRenderersFactory

import androidx.core.view.SoftwareKeyboardControllerCompat

import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters

import compat.Api26Helper

import app.player.AdFailureListener
import app.player.DismissOnCancelListener
import app.player.OptionClickListener
import app.player.PlayerGestureListener
import playercontrols.PlayerOptionListener
import app.player.PlayerSeekListener
import app.player.PlayerTask
import app.player.ScrollTouchListener
import playercontrols.TrackPickListener
import app.player.TrackSelectListener

import androidx.core.content.ContextCompat

import androidx.media3.session.MediaSession

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import androidx.appcompat.app.AppCompatActivity

import androidx.core.view.ViewCompat

import androidx.core.view.WindowCompat

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Implements View.OnClickListener so most control-bar buttons can share the single onClick
 * dispatcher below; only screenButton uses a separate handler.
 */
class PlayerActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var volumeProgressLayout: LinearLayout
    lateinit var brightnessProgressLayout: LinearLayout
    lateinit var volumeIndicatorLayout: LinearLayout
    lateinit var volumeIconLayout: LinearLayout
    lateinit var seekOverlayLayout: LinearLayout
    lateinit var lockOverlayLayout: LinearLayout

    lateinit var volumeProgressBar: ProgressBar
    lateinit var brightnessProgressBar: ProgressBar

    /**
     * Mirrors the last value passed to onPictureInPictureModeChanged; onResume and onStop read it
     * to decide whether to resume or to tear down.
     */
    var inPictureInPicture: Boolean = false
    /**
     * Stays false below API 26 or when the device lacks the picture-in-picture feature;
     * enterPipMode then skips entering the mode.
     */
    var pipSupported: Boolean = false
    /**
     * Whether text tracks were already disabled when picture-in-picture began, so leaving the mode
     * puts back the user's own choice instead of forcing subtitles on.
     */
    var textDisabledBeforePip: Boolean = false

    /**
     * Tracks whether captionPanel is visible; the caption button flips this flag and the panel
     * together.
     */
    var captionsShown: Boolean = false
    /**
     * Read from the intent; it chooses which history onDestroy writes and hides the "Open
     * Subtitle" button in the subtitle dialog.
     */
    @JvmField
    var fromNetworkStream: Boolean = false

    /**
     * Applied once in onCreate before prepare; when null the player uses
     * PlaybackParameters.DEFAULT.
     */
    @JvmField
    var playbackParameters: PlaybackParameters? = null
    /**
     * Holds parallel lists (titles, URLs, content ids) that are all indexed by position.
     */
    lateinit var movie: MovieModel
    lateinit var captionPanel: View

    /**
     * Optional; the watched-list update in onDestroy is skipped when it is null.
     */
    var user: UserModel? = null

    lateinit var playbackInfoView: View
    /**
     * Built once in onCreate with a 16:9 ratio, and only when pipSupported is true; otherwise it
     * stays null.
     */
    var pipParams: PictureInPictureParams? = null
    lateinit var prefs: SharedPreferences
    /**
     * Created once in onCreate and reused for every write; later uses dereference it with !!, so
     * they depend on onCreate having run.
     */
    @JvmField
    var prefsEditor: SharedPreferences.Editor? = null
    lateinit var typeface: Typeface
    lateinit var gestureDismissButton: Button
    @JvmField
    var gestureDetector: GestureDetector? = null
    /**
     * The same instance must be passed to removeListener in onStop and onDestroy, so it is kept in
     * a field rather than created inline.
     */
    lateinit var playerListener: PlaybackListener

    /**
     * Both values are read from STREAM_MUSIC in onCreate, giving the range (0..maxVolume) for
     * volume changes.
     */
    @JvmField
    var currentVolume: Int = 0
    @JvmField
    var maxVolume: Int = 0
    @JvmField
    var brightnessLevel: Int = 0
    /**
     * Index into every list of movie; it defaults to DEFAULT_FLAG, so a missing extra selects the
     * first entry.
     */
    @JvmField
    var position: Int = 0
    @JvmField
    var screenHeight: Int = 0
    @JvmField
    var screenWidth: Int = 0

    lateinit var titleText: TextView
    lateinit var speedText: TextView
    lateinit var qualityText: TextView
    lateinit var seekPositionText: TextView
    lateinit var volumeValueText: TextView
    lateinit var indicatorText: TextView
    lateinit var brightnessLabel: TextView
    lateinit var startOverText: TextView

    lateinit var audioManager: AudioManager
    /**
     * Stays null when the effect cannot be created for the player's audio session; onDestroy
     * releases it only if it is set.
     */
    @JvmField
    var loudnessEnhancer: LoudnessEnhancer? = null

    @JvmField
    var scrollDistanceX: Float = 0f
    @JvmField
    var scrollDistanceY: Float = 0f
    /**
     * Starts at normal speed (1.0).
     */
    @JvmField
    var playbackSpeed: Float = 1.0f

    @JvmField
    var horizontalSwipeActive: Boolean = false
    @JvmField
    var gesturesEnabled: Boolean = false
    @JvmField
    var boostWarningShown: Boolean = false
    @JvmField
    var verticalSwipeActive: Boolean = false
    /**
     * Set by the lock button and cleared by a tap on mainControls.
     */
    @JvmField
    var isLocked: Boolean = false
    /**
     * onDestroy updates the user's watched lists only when this is true, along with
     * fromNetworkStream, a non-null user and an available network.
     */
    @JvmField
    var watchlistEligible: Boolean = false

    lateinit var infoView: MaterialTextView
    lateinit var backButton: ImageView
    lateinit var interstitialAd: InterstitialAd

    lateinit var captionToggleButton: ImageView
    lateinit var adContainer: FrameLayout
    lateinit var audioButton: ImageView
    /**
     * The three history lists are parallel: one index describes one viewing, so onDestroy appends
     * to all three together and saves them as a set.
     */
    lateinit var watchedTitles: MutableList<String>
    lateinit var watchedTimes: MutableList<String>
    lateinit var watchedUrls: MutableList<String>
    lateinit var seekIcon: ImageView
    lateinit var lockButton: ImageView
    lateinit var subtitleButton: ImageView
    lateinit var pipButton: ImageView
    lateinit var volumeIcon: ImageView
    lateinit var playPauseIcon: ImageView
    lateinit var screenButton: ImageView

    lateinit var optionsPanel: RelativeLayout
    lateinit var overlayRoot: RelativeLayout
    lateinit var gestureHintLayout: RelativeLayout
    lateinit var mainControls: LinearLayout
    lateinit var playerView: DoubleTapPlayerView
    lateinit var youTubeOverlay: YouTubeOverlay

    lateinit var trackSelector: DefaultTrackSelector
    lateinit var audioAttributes: AudioAttributes
    /**
     * Built at most once in onCreate; released and set back to null in onDestroy.
     */
    var mediaSession: MediaSession? = null
    /**
     * Resume offset in milliseconds; any value above the 1000 default makes onCreate show the
     * start-over overlay.
     */
    var watchDuration: Long = 1000
    @JvmField
    var player: ExoPlayer? = null

    companion object {
        /**
         * Used as the default position (0) and, through `DEFAULT_FLAG != 0`, as a false default
         * for fromNetworkStream.
         */
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Reads the intent and preferences, binds views, builds and starts the player, then wires
     * sessions, gestures, ads and picture-in-picture; the player must exist before the session,
     * listeners and overlay that take it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.player_activity)

        // Insets for the main player view are handled by this dispatcher, since the window draws
        // edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.exoMainView),
            ActionDispatcher(28)
        )
        getWindow().setStatusBarColor(Color.BLACK)
        getWindow().setNavigationBarColor(Color.BLACK)

        // One private preferences file holds the gesture-hint flag, the last-played path and time,
        // the speed-dialog choice and the history lists.
        prefs = getSharedPreferences("myGalsaRaTVPrefs", MODE_PRIVATE)
        prefsEditor = prefs.edit()
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        playerView = findViewById<DoubleTapPlayerView>(R.id.exoPlayer)
        youTubeOverlay = findViewById<YouTubeOverlay>(R.id.ytOverlay)

        // The cast to a non-null type throws when the "modelClass" extra is absent, so callers
        // must always supply it.
        movie = getIntent().getParcelableExtra<MovieModel?>("modelClass") as MovieModel
        user = getIntent().getParcelableExtra<UserModel?>("userModel")

        watchDuration =
            getIntent().getLongExtra("watchDuration", 1000L)
        position = getIntent().getIntExtra("position", DEFAULT_FLAG)
        fromNetworkStream =
            getIntent().getBooleanExtra("fromNetworkStream", DEFAULT_FLAG != 0)


        // The gesture hint stays visible on every launch until gestureOkButton stores true under
        // this key.
        val gestureViewShown = prefs.getBoolean("gestureViewShowed", false)
        val lastPlayedPath = prefs.getString("lastPlayed_video_path", "no_record")

        // The screen is locked to landscape, flipping between the two landscape sides with the
        // sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)

        // Cast to mutable lists because onDestroy appends new viewings to them.
        watchedTitles = AppUtils.getTitleHistory(prefs) as MutableList<String>
        watchedTimes = AppUtils.getTimeHistory(prefs) as MutableList<String>
        watchedUrls = AppUtils.getUrlHistory(prefs) as MutableList<String>

        titleText = findViewById<TextView>(R.id.videoName)
        backButton = findViewById<ImageView>(R.id.backButton)

        mainControls = findViewById<LinearLayout>(R.id.mainControls)
        lockButton = findViewById<ImageView>(R.id.exo_lock_button)
        optionsPanel = findViewById<RelativeLayout>(R.id.options_panel)
        seekPositionText = findViewById<TextView>(R.id.exo_playback_speed)
        subtitleButton = findViewById<ImageView>(R.id.subTrackButton)
        speedText = findViewById<TextView>(R.id.playbackChangeButton)
        qualityText = findViewById<TextView>(R.id.qualityChangeButton)
        pipButton = findViewById<ImageView>(R.id.pipButton)

        captionPanel = findViewById(R.id.caption_panel)
        audioButton = findViewById<ImageView>(R.id.audioTrackButton)
        captionToggleButton = findViewById(R.id.captionBtn)

        volumeIndicatorLayout = findViewById<LinearLayout>(R.id.volumeIndicatorLinearLayout)
        volumeValueText = findViewById<TextView>(R.id.exo_volume_value)
        indicatorText = findViewById<TextView>(R.id.exo_volume_text)
        brightnessLabel = findViewById<TextView>(R.id.exo_brightness_text)
        volumeProgressLayout = findViewById<LinearLayout>(R.id.exo_volume_progress_layout)
        brightnessProgressLayout = findViewById<LinearLayout>(R.id.exo_brightness_progress_layout)
        volumeProgressBar = findViewById<ProgressBar>(R.id.exo_volume_progress_bar)
        brightnessProgressBar = findViewById<ProgressBar>(R.id.exo_brightness_progress_bar)
        volumeIcon = findViewById<ImageView>(R.id.exo_volume_icon)
        volumeIconLayout = findViewById<LinearLayout>(R.id.exo_volume_icon_layout)
        seekIcon = findViewById<ImageView>(R.id.exo_brightness_icon)
        infoView = findViewById<MaterialTextView>(R.id.exoinfo_text)
        gestureDismissButton = findViewById<Button>(R.id.gestureOkButton)
        gestureHintLayout = findViewById<RelativeLayout>(R.id.gestureViewRelativeLayout)
        seekOverlayLayout = findViewById<LinearLayout>(R.id.seekOverlayLinearLayout)
        startOverText = findViewById<TextView>(R.id.seekTimeTextView)
        adContainer = findViewById<FrameLayout>(R.id.adViewContainer)
        lockOverlayLayout = findViewById<LinearLayout>(R.id.lockOverlayLayout)
        playPauseIcon = findViewById<ImageView>(R.id.aspectRatioBtn)

        playbackInfoView = findViewById(android.R.id.content)
        overlayRoot = findViewById<RelativeLayout>(R.id.playerActivityRootView)
        screenButton = findViewById<ImageView>(R.id.screenModeBtn)

        // Each of these views sends its tap to onClick, which tells them apart by view id.
        backButton.setOnClickListener(this)
        mainControls.setOnClickListener(this)
        lockButton.setOnClickListener(this)
        subtitleButton.setOnClickListener(this)
        speedText.setOnClickListener(this)
        qualityText.setOnClickListener(this)
        pipButton.setOnClickListener(this)
        audioButton.setOnClickListener(this)
        captionToggleButton.setOnClickListener(this)
        gestureDismissButton.setOnClickListener(this)
        startOverText.setOnClickListener(this)
        screenButton.setOnClickListener(
            ClickHandler(this, 5)
        )

        if (!gestureViewShown) {
            gestureHintLayout.setVisibility(View.VISIBLE)
        }

        optionsPanel.setVisibility(View.GONE)

        // Title text is also what onDestroy stores in the local history.
        titleText.setText(movie.getMovieTitle().get(position))

        // Example: an intent offset of 45000 ms shows the overlay, while the default 1000 ms
        // leaves it hidden.
        if (watchDuration > 1000) {
            seekOverlayLayout.setVisibility(View.VISIBLE)
        }

        // Resume from the stored position when this content was the last one played
        if (lastPlayedPath == movie.getContentId().get(position)) {
            seekOverlayLayout.setVisibility(View.VISIBLE)
            // A matching last-played path overrides any offset from the intent with the saved
            // time.
            watchDuration =
                prefs.getLong("lastPlayedTime", 1000L)
        }

        // Marks the stream as movie media so audio focus and routing treat it as media playback.
        audioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build()

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        trackSelector = DefaultTrackSelector(this)

        // Decoder fallback lets the player try another decoder when the first fails to initialize;
        // with mode ON, extension renderers are added after the built-in ones of the same type.
        val renderersFactory = NextRenderersFactory(this)
        renderersFactory.setEnableDecoderFallback(true)
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)

        val playerBuilder = ExoPlayer.Builder(this, renderersFactory)
        playerBuilder.setTrackSelector(trackSelector)
        // Passing true lets the player manage audio focus itself, pausing or ducking when another
        // app takes focus.
        playerBuilder.setAudioAttributes(audioAttributes, true)
        // Playback pauses when audio output becomes noisy, for example when wired headphones are
        // unplugged.
        playerBuilder.setHandleAudioBecomingNoisy(true)

        val builtPlayer = playerBuilder.build()
        player = builtPlayer

        playerView.setPlayer(builtPlayer)

        // Only the URL at position is queued, so the player holds a single item.
        val mediaItem = MediaItem.fromUri(movie.getMovieUrl().get(position))

        val mediaItems = ImmutableList.of(mediaItem)

        builtPlayer.setMediaItems(mediaItems)

        val currentPlayer = player!!

        // The order matters: parameters and prepare first, then seekTo so playback starts at the
        // offset. Example: a watchDuration of 1000 begins one second in.
        currentPlayer.setPlaybackParameters(playbackParameters ?: PlaybackParameters.DEFAULT)
        currentPlayer.prepare()
        currentPlayer.seekTo(watchDuration)
        currentPlayer.play()

        val currentTrackSelector = trackSelector
        val paramsBuilder = currentTrackSelector.getParameters().buildUpon()

        // Applied after prepare; the selector picks Hindi audio and English text when such tracks
        // exist, and other languages can still be chosen from the track dialogs.
        paramsBuilder.setPreferredAudioLanguage("hi")
        paramsBuilder.setPreferredTextLanguage("en")

        val trackSelectionParameters = paramsBuilder.build()
        currentTrackSelector.setParameters(trackSelectionParameters)

        playerListener = PlaybackListener(this, 2)

        // The session is built only if none exists; any failure is swallowed, so playback
        // continues without a session.
        try {
            if (mediaSession == null) {
                val exoPlayer = player!!

                mediaSession = MediaSession.Builder(
                    this,
                    exoPlayer,
                )
                    .setCallback(object : MediaSession.Callback {})
                    .setExtras(Bundle())
                    .setSessionExtras(Bundle())
                    .setBitmapLoader(
                        CacheBitmapLoader(DataSourceBitmapLoader(this))
                    )
                    .build()
            }
        } catch (_: Exception) {
        }

        // The listener is added after the session so that, whatever the session outcome, playback
        // events still reach this activity.
        player!!.addListener(playerListener)

        val overlay = youTubeOverlay
        // The double-tap overlay gets both a callback and the player it seeks.
        overlay.callback = SeekOverlayCallback(this, 4)
        overlay.player = player!!

        // Display-cutout settings exist only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CutoutHelper.applyCutoutMode(getWindow().getAttributes())
        }

        // With decor fitting disabled, the video draws under the system bars, which are then
        // hidden; a swipe shows them briefly without leaving immersive mode.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)

        val window = getWindow()
        val decorView = getWindow().getDecorView()
        val keyboardController = SoftwareKeyboardControllerCompat(decorView)

        val insetsController: WindowInsetsControllerCompat

        insetsController = WindowInsetsControllerCompat(window, decorView)

        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        insetsController.setAppearanceLightStatusBars(false)
        insetsController.setAppearanceLightNavigationBars(false)

        playerView.setControllerVisibilityListener(
            RefreshResultListener(this, 11)
        )

        val timeBar = findViewById<DefaultTimeBar>(R.id.exo_progress)

        // Scrubbing the time bar is reported to PlayerSeekListener.
        val seekListener = PlayerSeekListener(this)
        timeBar.addListener(seekListener)

        // The detector is kept in a field; touches on playerView go to ScrollTouchListener.
        gestureDetector =
            GestureDetector(this, PlayerGestureListener(this, 1))
        playerView.setOnTouchListener(ScrollTouchListener(this, 1))

        // The banner view replaces whatever the container held; the same request object is reused
        // for the interstitial load below.
        val adView = AdView(this)
        adView.setAdUnitId(getString(R.string.banner_ad_id))
        adView.setAdSize(AdSize.BANNER)

        adContainer.removeAllViews()
        adContainer.addView(adView)

        val adRequest = AdRequest(
            AdRequest.Builder(5)
        )

        adView.loadAd(adRequest)
        adView.setAdListener(AdFailureListener())

        InterstitialAd.load(
            this,
            getString(R.string.interstitial_ad_id),
            adRequest,
            AdLoadListener(this, 3)
        )

        // The picture-in-picture check needs API 26, where PictureInPictureParams exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipSupported = getPackageManager()
                .hasSystemFeature("android.software.picture_in_picture")

            if (pipSupported) {
                val ratio = Rational(16, 9)
                pipParams = Api26Helper.newPipParamsBuilder().setAspectRatio(ratio).build()
            }
        }

        // Boost loudness on the player's audio session
        try {
            val currentPlayer = player!!
            val audioSessionId = currentPlayer.getAudioSessionId()

            // LoudnessEnhancer can throw when the effect cannot be created for this session; the
            // catch leaves the field null so onDestroy skips it.
            loudnessEnhancer = LoudnessEnhancer(audioSessionId)
            loudnessEnhancer!!.setEnabled(true)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // Handler() binds to the current (main) thread's looper, so PlayerTask runs on it ten
        // seconds after creation.
        Handler().postDelayed(PlayerTask(this, 0), 10000)
    }

    /**
     * Records the viewing before the player is released, because the watched duration is read from
     * the player; the player, session and effect are then released in that order before
     * super.onDestroy.
     */
    override fun onDestroy() {
        val currentUser = user

        // All four conditions must hold; otherwise nothing is written remotely.
        if (fromNetworkStream && currentUser != null && watchlistEligible && AppUtils.isNetworkAvailable(this, false)) {
            try {
                // Dedupes by content id, so only the first viewing of an item adds entries. The
                // three watched lists grow together, keeping their indices aligned.
                if (!currentUser.getWatchedContentIds()
                        .contains(movie.getContentId().get(position))
                ) {
                    currentUser.getWatchedContentIds()
                        .add(movie.getContentId().get(position))
                    currentUser.getWatchedMainIds().add(movie.getContentId().get(0))
                    currentUser.getWatchedDurationList()
                        .add(player!!.getCurrentPosition().toString() + "/" + player!!.getDuration())

                    // The whole updated user object is passed to set on the document for this
                    // profile id.
                    AppUtils.getUserInfoDocument(currentUser.getProfileId()).set(currentUser)
                }
            } catch (exception: Exception) {
                Toast.makeText(this, "Didn't saved to watchlist", Toast.LENGTH_SHORT).show()
            }
        }

        // Local history dedupes by URL; the title, time and URL are appended in step so one index
        // stays one entry.
        if (!fromNetworkStream && !watchedUrls.contains(movie.getMovieUrl().get(position))) {
            watchedTitles.add(titleText.getText().toString())

            // Time is the current date from AppUtils plus a 12-hour clock, e.g. "<date> 09:05 PM".
            watchedTimes.add(
                AppUtils.getCurrentDate() + " " + SimpleDateFormat(
                    "hh:mm a",
                    Locale.getDefault()
                ).format(Date())
            )

            watchedUrls.add(movie.getMovieUrl().get(position))

            AppUtils.saveHistory(watchedTitles, watchedTimes, watchedUrls, prefsEditor)
        }

        // The listener is removed before release, so no callbacks reach a dying activity.
        player!!.stop()
        player!!.removeListener(playerListener)
        player!!.release()

        mediaSession?.let {
            it.release()
            mediaSession = null
        }

        loudnessEnhancer?.let {
            it.release()
            loudnessEnhancer = null
        }

        // Resets the stored speed choice to 4, the value the speed dialog reads to highlight the
        // 1.25 option.
        prefsEditor!!.putInt("Playback_speed_select_background", 4)
        prefsEditor!!.apply()

        super.onDestroy()
    }

    /**
     * In picture-in-picture the video keeps playing; otherwise the state is saved, playback pauses
     * and the screen may turn off. Below API 26 the mode cannot exist, so the save-and-pause
     * branch always runs.
     */
    override fun onPause() {
        super.onPause()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isInPictureInPictureMode()) {
                PlayerStateHelper.savePlaybackState(this, prefsEditor!!)
                player!!.pause()
                playerView.setKeepScreenOn(false)
            }
        } else {
            PlayerStateHelper.savePlaybackState(this, prefsEditor!!)
            player!!.pause()
            playerView.setKeepScreenOn(false)
        }
    }

    /**
     * Keeps inPictureInPicture in step with the system, for onResume and onStop.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        inPictureInPicture = isInPictureInPictureMode
        // back to full screen: subtitles, turned off for the small window, are as the user had them
        if (!isInPictureInPictureMode) {
            trackSelector.setParameters(trackSelector.getParameters().buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, textDisabledBeforePip).build())
        }
    }

    /**
     * When resuming with the flag still set, playback is restarted through playWhenReady.
     */
    override fun onResume() {
        super.onResume()

        // The lateinit check guards against reading audioManager before it has been assigned.
        if (!::audioManager.isInitialized) {
            audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        }

        if (inPictureInPicture) {
            player!!.setPlayWhenReady(true)
        }

    }

    /**
     * A stop while in picture-in-picture ends the session here: state is saved, the player is
     * released and the activity finishes.
     */
    override fun onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && inPictureInPicture) {
            PlayerStateHelper.savePlaybackState(this, prefsEditor!!)
            player!!.stop()
            player!!.removeListener(playerListener)
            player!!.release()
            finish()
        }

        super.onStop()
    }

    /**
     * Leaving the app while playing enters picture-in-picture automatically; false keeps the
     * unavailable-feature handler from running when the device lacks support.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        if (player!!.isPlaying()) {
            enterPipMode(false)
        }
    }

    /**
     * Enters the mode first, then records whether text was already disabled and turns text tracks
     * off for the small window. Example: subtitles already off sets textDisabledBeforePip to true,
     * so they stay off after the window returns to full screen.
     */
    fun enterPipMode(requestedByUser: Boolean) {
        if (pipSupported) {
            Api26Helper.enterPictureInPicture(this, pipParams)
            playerView.hideController()

            val currentTrackSelector = trackSelector
            val paramsBuilder = currentTrackSelector.getParameters().buildUpon()
            textDisabledBeforePip = currentTrackSelector.getParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)

            paramsBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)

            val trackSelectionParameters = paramsBuilder.build()
            currentTrackSelector.setParameters(trackSelectionParameters)
        } else if (requestedByUser) {
            // Only a button press reports that the feature is unavailable.
            PlayerStateHelper.handlePipUnavailable(this)
        }
    }

    /**
     * Dispatches by view id; a null view matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        // Opening the options panel also clears the lock flag.
        if (view?.id == R.id.mainControls) {
            optionsPanel.setVisibility(View.VISIBLE)
            mainControls.setVisibility(View.GONE)

            isLocked = false
        } else if (view?.id == R.id.exo_lock_button) {
            optionsPanel.setVisibility(View.GONE)
            mainControls.setVisibility(View.VISIBLE)

            isLocked = true

            lockButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        } else if (view?.id == R.id.backButton) {
            onBackPressed()
        } else if (view?.id == R.id.subTrackButton) {
            // Tracks are listed only once the player is ready; a tap in any other state is
            // ignored.
            if (player!!.getPlaybackState() == Player.STATE_READY) {
                // Parallel lists: subtitleIds holds each track's language code, which may be null,
                // and subtitleNames holds the matching dialog label at the same index.
                val subtitleIds = ArrayList<String?>()
                val subtitleNames = ArrayList<String?>()

                for (group in player!!.getCurrentTracks().groups) {
                    val trackGroup = group.mediaTrackGroup

                    if (trackGroup.type == C.TRACK_TYPE_TEXT) {
                        for (trackIndex in 0..<trackGroup.length) {
                            subtitleIds.add(trackGroup.getFormat(trackIndex).language)

                            if (trackGroup.getFormat(trackIndex).language == null) {
                                // The leading number counts across all text groups, while "#n"
                                // restarts in each group. Example: a second group's first untagged
                                // track becomes "3. Subtitle track#1".
                                subtitleNames.add((subtitleNames.size + 1).toString() + ". Subtitle track#" + (trackIndex + 1))
                            } else if (trackGroup.getFormat(trackIndex).label == null) {
                                // Display names use the device locale, e.g. language "en" shows as
                                // "English" on an English device.
                                subtitleNames.add(
                                    (subtitleNames.size + 1).toString() + ". " + Locale(
                                        trackGroup.getFormat(trackIndex).language
                                    ).getDisplayLanguage()
                                )
                            } else {
                                subtitleNames.add(
                                    (subtitleNames.size + 1).toString() + ". " + Locale(
                                        trackGroup.getFormat(trackIndex).language
                                    ).getDisplayLanguage() + " - " + trackGroup.getFormat(trackIndex).label
                                )
                            }
                        }
                    }
                }

                val subtitleNameArray: Array<CharSequence?> =
                    subtitleNames.toArray<CharSequence?>(emptyArray<CharSequence?>())

                val subtitleDialog =
                    MaterialAlertDialogBuilder(this, R.style.alertDialogTheme)

                subtitleDialog.setTitle("Select Subtitle")

                subtitleDialog.setOnCancelListener(
                    DismissOnCancelListener()
                )

                subtitleDialog.background =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.dialog_background
                    )

                // Positive, neutral and negative buttons use PlayerOptionListener modes 0, 1 and
                // 2.
                subtitleDialog.setPositiveButton(
                    " Turn OFF", PlayerOptionListener(this, 0)
                )

                subtitleDialog.setNeutralButton("Settings", PlayerOptionListener(this, 1))

                // Dialog item indices match both lists, so the listener can map a pick back to its
                // language code.
                subtitleDialog.setItems(
                    subtitleNameArray,
                    TrackPickListener(this, subtitleIds, subtitleNames, 0)
                )

                // Opening an external subtitle file is offered only for local playback.
                if (!fromNetworkStream) {
                    subtitleDialog.setNegativeButton(
                        "Open Subtitle", PlayerOptionListener(this, 2)
                    )
                }

                subtitleDialog.create().show()
                playerView.hideController()
            }
        } else if (view?.id == R.id.audioTrackButton) {
            if (player!!.getPlaybackState() == Player.STATE_READY) {
                // Same scheme as the subtitle lists, but a labelled audio track shows its label
                // before the language.
                val audioTrackNames: ArrayList<String?> = ArrayList<kotlin.String?>()
                val audioTrackIds: ArrayList<String?> = ArrayList<kotlin.String?>()

                for (group in player!!.getCurrentTracks().groups) {
                    val trackGroup = group.mediaTrackGroup

                    if (trackGroup.type == C.TRACK_TYPE_AUDIO) {
                        for (trackIndex in 0..<trackGroup.length) {
                            audioTrackIds.add(trackGroup.getFormat(trackIndex).language)

                            if (trackGroup.getFormat(trackIndex).language == null) {
                                audioTrackNames.add((audioTrackNames.size + 1).toString() + ". Audio track#" + (trackIndex + 1))
                            } else {
                                if (trackGroup.getFormat(trackIndex).label == null) {
                                    audioTrackNames.add(
                                        (audioTrackNames.size + 1).toString() + ". " + Locale(
                                            trackGroup.getFormat(trackIndex).language
                                        ).getDisplayLanguage()
                                    )
                                } else {
                                    audioTrackNames.add(
                                        (audioTrackNames.size + 1).toString() + ". " + trackGroup.getFormat(trackIndex).label + " - " + Locale(
                                            trackGroup.getFormat(trackIndex).language
                                        ).getDisplayLanguage()
                                    )
                                }

                                // Rename the entry just added when its language is undetermined
                                val lastIndex = audioTrackNames.size - 1
                                // Example: an undetermined second track in a group, listed second
                                // overall, becomes "2. Audio track#2", because the size already
                                // counts the entry being replaced.
                                if (trackGroup.getFormat(trackIndex).language == "und") {
                                    audioTrackNames.set(
                                        lastIndex,
                                        audioTrackNames.size.toString() + ". Audio track#" + (trackIndex + 1)
                                    )
                                }
                            }
                        }
                    }
                }

                val audioTrackNameArray: Array<CharSequence?> =
                    audioTrackNames.toArray<CharSequence?>(emptyArray<CharSequence?>())
                val audioTrackDialog =
                    MaterialAlertDialogBuilder(this, R.style.alertDialogTheme)
                        .setTitle("Select Audio")

                audioTrackDialog.setOnCancelListener(
                    DismissOnCancelListener()
                )

                audioTrackDialog.background =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.dialog_background
                    )
                audioTrackDialog.setItems(
                    audioTrackNameArray,
                    TrackPickListener(this, audioTrackIds, audioTrackNames, 1)
                )
                audioTrackDialog.create().show()
                playerView.hideController()
            }
        } else if (view?.id == R.id.playbackChangeButton) {
            // The speed picker is a custom dialog with a transparent window background, so the
            // layout's own shape shows.
            playerView.hideController()

            val speedDialog = Dialog(this)

            speedDialog.setContentView(R.layout.speed_dialog_layout)
            speedDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            speedDialog.setCancelable(true)

            val closeButton = speedDialog.findViewById<Button>(R.id.closeButton)
            val speed05 = speedDialog.findViewById<TextView>(R.id.speed_0_5)
            val speed075 = speedDialog.findViewById<TextView>(R.id.speed_0_75)
            val speed1 = speedDialog.findViewById<TextView>(R.id.speed_1)
            val speed125 = speedDialog.findViewById<TextView>(R.id.speed_1_25)
            val speed15 = speedDialog.findViewById<TextView>(R.id.speed_1_5)
            val speed2 = speedDialog.findViewById<TextView>(R.id.speed_2)
            val speedUpTenX = speedDialog.findViewById<TextView>(R.id.speed_up_10x)
            val speedUpHundredX = speedDialog.findViewById<TextView>(R.id.speed_up_100x)

            // Values 1 through 8 highlight the eight options in the order listed above, with 4
            // (the default) marking 1.25; any other value highlights none.
            val savedSpeedChoice = prefs.getInt("Playback_speed_select_background", 4)

            if (savedSpeedChoice == 1) {
                speed05.setBackgroundColor(
                    getResources().getColor(R.color.colorPrimary)
                )
                speed05.setTextColor(Color.WHITE)
            }

            if (savedSpeedChoice == 2) {
                speed075.setBackgroundColor(
                    getResources().getColor(R.color.colorPrimary)
                )
                speed075.setTextColor(Color.WHITE)
            }

            if (savedSpeedChoice == 3) {
                speed1.setBackgroundColor(
                    getResources().getColor(R.color.colorPrimary)
                )
                speed1.setTextColor(Color.WHITE)
            }

            if (savedSpeedChoice == 4) {
                speed125.setBackgroundColor(
                    getResources().getColor(R.color.colorPrimary)
                )
                speed125.setTextColor(Color.WHITE)
            }

            if (savedSpeedChoice == 5) {
                speed15.setBackgroundColor(
                    getResources().getColor(R.color.colorPrimary)
                )
                speed15.setTextColor(Color.WHITE)
            }

            if (savedSpeedChoice == 6) {
                speed2.setBackgroundColor(
                    getResources().getColor(R.color.colorPrimary)
                )
                speed2.setTextColor(Color.WHITE)
            }

            if (savedSpeedChoice == 7) {
                speedUpTenX.setBackgroundColor(
                    getResources().getColor(R.color.colorPrimary)
                )
                speedUpTenX.setTextColor(Color.WHITE)
            }

            if (savedSpeedChoice == 8) {
                speedUpHundredX.setBackgroundColor(
                    getResources().getColor(R.color.colorPrimary)
                )
                speedUpHundredX.setTextColor(Color.WHITE)
            }

            // OptionClickListener receives the dialog and a code: 3 through 10 follow the eight
            // speed options in order, and 0 is used for the close button.
            speed05.setOnClickListener(
                OptionClickListener(
                    speedDialog,
                    this,
                    3
                )
            )

            speed075.setOnClickListener(
                OptionClickListener(
                    speedDialog,
                    this,
                    4
                )
            )

            speed1.setOnClickListener(
                OptionClickListener(
                    speedDialog,
                    this,
                    5
                )
            )

            speed125.setOnClickListener(
                OptionClickListener(
                    speedDialog,
                    this,
                    6
                )
            )

            speed15.setOnClickListener(
                OptionClickListener(
                    speedDialog,
                    this,
                    7
                )
            )

            speed2.setOnClickListener(
                OptionClickListener(
                    speedDialog,
                    this,
                    8
                )
            )

            speedUpTenX.setOnClickListener(
                OptionClickListener(
                    speedDialog,
                    this,
                    9
                )
            )

            speedUpHundredX.setOnClickListener(
                OptionClickListener(
                    speedDialog,
                    this,
                    10
                )
            )

            closeButton.setOnClickListener(
                OptionClickListener(
                    speedDialog,
                    this,
                    0
                )
            )

            speedDialog.show()
        } else if (view?.id == R.id.qualityChangeButton) {
            // Unlike the subtitle and audio dialogs, this one opens in any state except idle, so
            // the list can be empty while buffering.
            if (player!!.getPlaybackState() != Player.STATE_IDLE) {
                val qualityLabels = ArrayList<String?>()
                val resolutionLabels = ArrayList<String?>()

                for (group in player!!.getCurrentTracks().groups) {
                    if (group.mediaTrackGroup.type == C.TRACK_TYPE_VIDEO) {
                        for (trackIndex in 0..<group.length) {
                            val format = group.getTrackFormat(trackIndex)
                            val width = format.width
                            val height = format.height

                            // Example: a 1920x1080 track lists as "(1920x1080)  1080p" and stores
                            // "1080p" at the same index of resolutionLabels.
                            qualityLabels.add("(" + width + "x" + height + ")  " + height + "p")
                            resolutionLabels.add(height.toString() + "p")
                        }
                    }
                }

                val qualityLabelArray: Array<CharSequence?> =
                    qualityLabels.toArray<CharSequence?>(emptyArray<CharSequence?>())

                val qualityDialog =
                    MaterialAlertDialogBuilder(this, R.style.alertDialogTheme)
                        .setTitle("Select Video Quality")

                qualityDialog.background =
                    ContextCompat.getDrawable(this, R.drawable.dialog_background)

                qualityDialog.setNegativeButton(
                    "Cancel", DialogDismissListener(16)
                )

                // The listener gets both label lists and qualityText, so it can relate a pick to
                // its resolution label and update the button text.
                qualityDialog.setItems(
                    qualityLabelArray,
                    TrackSelectListener(this, qualityLabels, qualityText, resolutionLabels)
                )

                qualityDialog.create().show()
            }
        } else if (view?.id == R.id.pipButton) {
            // On API 26 and above this goes through enterPipMode, which may still report the
            // feature as unavailable; older versions report it at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPipMode(true)
            } else {
                PlayerStateHelper.handlePipUnavailable(this)
            }
        } else if (view?.id == R.id.captionBtn) {
            // Each tap flips the panel's visibility and the button background together with
            // captionsShown.
            if (captionsShown) {
                captionPanel.setVisibility(View.GONE)
                captionToggleButton.setBackground(
                    ContextCompat.getDrawable(this, android.R.color.transparent)
                )

                captionsShown = false
            } else {
                captionPanel.setVisibility(View.VISIBLE)
                captionToggleButton.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.rounded_controller_background)
                )

                captionsShown = true
            }
        } else if (view?.id == R.id.seekTimeTextView) {
            // Starting over seeks to one second, the same 1000 ms used as the default offset, and
            // hides the overlay.
            player!!.seekTo(1000)
            seekOverlayLayout.setVisibility(View.GONE)
        } else if (view?.id == R.id.gestureOkButton) {
            // Dismissing the hint saves the flag that onCreate checks, so the hint does not appear
            // on later launches.
            gestureHintLayout.setVisibility(View.GONE)

            prefsEditor!!.putBoolean("gestureViewShowed", true)
            prefsEditor!!.apply()
        }
    }
}
