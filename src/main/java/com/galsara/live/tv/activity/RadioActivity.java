/*
 * Shows a live radio screen with seven station cards, a play/pause button, a station title, an
 * elapsed-time label and a banner ad, and plays the chosen stream through a media session.
 * onCreate binds the views and click listeners, then starts an asynchronous MediaController
 * connection to PlaybackService and attaches a listener to that future. playStation looks up a
 * station by index in the two parallel arrays, builds a MediaItem, hands it to the controller and
 * resets the time label. syncStationTitle maps the controller's current stream URI back to a
 * station name. onDestroy releases the controller future, removes updateTask from the main-thread
 * handler and clears the keep-screen-on flag.
 */
package com.galsara.live.tv.activity;

import app.dispatch.ActionDispatcher;
import app.dispatch.RunnableDispatcher;

import com.google.android.gms.ads.AdRequest.Builder;
import app.session.SwitchRunnable;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import app.callbacks.MenuLongClickListener;
import app.callbacks.RadioClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import androidx.core.view.ViewCompat;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.galsara.live.tv.R;
import com.galsara.live.tv.service.PlaybackService;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.ads.AdView;


import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaItem.LocalConfiguration;
import androidx.media3.common.MediaItem.RequestMetadata;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.session.CacheBitmapLoader;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;

import tasks.DelayedTask;

@SuppressLint("SetTextI18n")
public class RadioActivity extends AppCompatActivity {
    public ImageView backButton, playPauseButton;
    public TextView titleText, timeText;
    /**
     * Seven cards, one per station; onCreate gives each its own click listener, and only the third
     * card also gets a long-click listener.
     */
    public CardView stationCard1, stationCard2, stationCard3, stationCard4, stationCard5, stationCard6, stationCard7;

    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;
    /**
     * Bound to the main looper in onCreate; onDestroy removes only updateTask callbacks posted
     * through this handler, so updateTask has to be posted here to be cancelled.
     */
    public Handler handler;

    public SwitchRunnable updateTask;

    //stream
    public static final int DEFAULT_INDEX = 0;
    /**
     * Parallel to stationUrls: index i names the stream at stationUrls[i], and both arrays hold
     * seven entries. playStation and syncStationTitle index both arrays with the same value, so a
     * new station must be added at the same position in each.
     */
    public final String[] stationNames =
            {
                    "GupShup (94.3)","Ghy(আকাশবাণী)", "Red FM (93.5)","Vivid Bharati", "Big FM (92.7)",
                    "Radio Mirchi(98.3)", "Radio City(91.1)",
            };

    public final String[] stationUrls =
            {
                    "https://internetradio.gupshupradio.com:8080","https://air.pc.cdn.bitgravity.com/air/live/pbaudio133/playlist.m3u8",
                    "http://funasia.streamguys1.com/live9","https://air.pc.cdn.bitgravity.com/air/live/pbaudio001/playlist.m3u8",
                    "https://stream.zeno.fm/dbstwo3dvhhtv",
                    "https://playerservices.streamtheworld.com/api/livestream-redirect/NJS_HIN_ESTAAC.m3u8",
                    "https://stream.zeno.fm/pxc55r5uyc9uv",
            };

    /**
     * Pending session connection; onDestroy releases it whether or not it has completed.
     */
    public ListenableFuture<MediaController> controllerFuture;

    /**
     * While this is null, playStation only updates the UI and syncStationTitle does nothing.
     */
    public MediaController mediaController;

    @SuppressLint({"MissingInflatedId", "DefaultLocale"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_radio);
        View mainView = findViewById(R.id.main);
        ActionDispatcher insetsListener = new ActionDispatcher(17);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // Keeps the display on while the radio screen is open; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        backButton = findViewById(R.id.backButton_Radio);
        playPauseButton = findViewById(R.id.shareButton_Radio);
        titleText = findViewById(R.id.channelTitle_Radio);
        timeText = findViewById(R.id.positionTime);
        loadingAnimation = findViewById(R.id.progress_radio);

        stationCard1 = findViewById(R.id.playingRadio_Card1);
        stationCard2 = findViewById(R.id.playingRadio_Card2);
        stationCard3 = findViewById(R.id.playingRadio_Card3);
        stationCard4 = findViewById(R.id.playingRadio_Card4);
        stationCard5 = findViewById(R.id.playingRadio_Card5);
        stationCard6 = findViewById(R.id.playingRadio_Card6);
        stationCard7 = findViewById(R.id.playingRadio_Card7);

        progressBar = findViewById(R.id.progressBar_Radio);

        //adview
        FrameLayout adContainerView = findViewById(R.id.radio_adview);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adMobBannerId));
        adView.setAdSize(AdSize.BANNER);
        // Empties the container first so it holds only this one banner, even if onCreate runs
        // again on the same layout.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        Builder adRequestBuilder = new Builder(5);
        adView.loadAd(new AdRequest(adRequestBuilder));

        //loading dialog
        AppUtils.showLoadingDialog(this);

        //setOnClickListener's
        backButton.setOnClickListener(new RadioClickListener(this, 3));
        stationCard1.setOnClickListener(new RadioClickListener(this, 4));
        stationCard2.setOnClickListener(new RadioClickListener(this, 5));
        stationCard3.setOnClickListener(new RadioClickListener(this, 6));
        stationCard3.setOnLongClickListener(new MenuLongClickListener(this, 2));
        stationCard4.setOnClickListener(new RadioClickListener(this, 7));
        stationCard5.setOnClickListener(new RadioClickListener(this, 8));
        stationCard6.setOnClickListener(new RadioClickListener(this, 0));
        stationCard7.setOnClickListener(new RadioClickListener(this, 1));
        playPauseButton.setOnClickListener(new RadioClickListener(this, 2));

        //stream handlers
        handler = new Handler(getMainLooper());
        // Built here but not posted; the handler is what later schedules and cancels it.
        updateTask = new SwitchRunnable(this,1);

        //controllerFuture
        SessionToken sessionToken = new SessionToken(this, new ComponentName(this, PlaybackService.class));
        Bundle connectionHints = Bundle.EMPTY;
        MediaController.Listener controllerListener = new MediaController.Listener() {};
        Looper looper = Util.getCurrentOrMainLooper();
        // Wraps the data-source bitmap loader in a cache so repeated artwork requests for the same
        // URI do not reload the bitmap.
        CacheBitmapLoader bitmapLoader = new CacheBitmapLoader(new DataSourceBitmapLoader(this));
        ListenableFuture<MediaController> future = new MediaController.Builder(this, sessionToken).setConnectionHints(connectionHints)
                .setListener(controllerListener).setApplicationLooper(looper).setBitmapLoader(bitmapLoader).buildAsync();
        controllerFuture = future;
        // The direct executor runs the listener on whichever thread completes the future, with no
        // extra hop.
        future.addListener(new RunnableDispatcher(this, 7), MoreExecutors.directExecutor());

        // A no-argument Handler binds to the calling thread's looper, which is the main thread
        // here; the task runs about 1.5 seconds after onCreate.
        new Handler().postDelayed(new DelayedTask(1), 1500L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(controllerFuture != null) {
            // Cancels the connection if it is still pending, or releases the controller if it has
            // already connected.
            MediaController.releaseFuture(controllerFuture);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //loader handles
        handler.removeCallbacks(updateTask);
        loadingAnimation.cancelAnimation();
    }


    //stream
    public final void playStation(int stationIndex) {
        // Shown even when no controller is connected yet.
        progressBar.setVisibility(View.VISIBLE);
        if (mediaController != null) {
            MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
            // Empty stream keys, subtitles and request metadata, plus default clipping and live
            // configurations, so the item is just the station URI and its metadata.
            List streamKeys = Collections.EMPTY_LIST;
            ImmutableList subtitleConfigurations = ImmutableList.of();
            MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
            RequestMetadata requestMetadata = RequestMetadata.EMPTY;
            String url = stationUrls[stationIndex];
            Uri uri;
            // With the current array no URL is null; on a null URL the builder gets no URI at all.
            if (url == null) {
                uri = null;
            } else {
                uri = Uri.parse(url);
            }
            MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
            metadataBuilder.setTitle(stationNames[stationIndex]);
            // Every item carries the same fixed artist string; only the title differs per station.
            metadataBuilder.setArtist("Kestrel Media");
            MediaMetadata metadata = metadataBuilder.build();
            MediaItem.Builder itemBuilder = new MediaItem.Builder();
            // The image duration applies only to still-image items, so it has no effect on these
            // audio streams.
            if (uri != null) {
                itemBuilder.setUri(uri).setStreamKeys(streamKeys).setSubtitleConfigurations(subtitleConfigurations)
                        .setImageDurationMs(C.TIME_UNSET);
            }
            // The media id is left empty; syncStationTitle identifies the station by the item's
            // URI instead.
            MediaItem mediaItem = itemBuilder.setMediaId("").setClippingConfiguration(clippingBuilder.build())
                    .setLiveConfiguration(liveBuilder.build()).setMediaMetadata(metadata).setRequestMetadata(requestMetadata).build();
            // The item is set only while connected, but prepare and play still run either way.
            if (!mediaController.isConnected()) {
                Log.w("MediaController", "The controller is not connected. Ignoring setMediaItem().");
            } else {
                // Replaces the whole playlist with this one item.
                mediaController.setMediaItem(mediaItem);
            }
            mediaController.prepare();
            mediaController.play();
        }
        //update the TextView with station name
        titleText.setText(stationNames[stationIndex]);
        // Resets the label to "00:00" for the newly chosen station.
        showPosition(0L);
    }

    public final void syncStationTitle() {
        // Update the station name based on the current media item
        if (mediaController != null) {
            // On an empty timeline mediaItem stays null and requireNonNull throws, so this must
            // only run after an item has been set.
            Timeline timeline = mediaController.getCurrentTimeline();
            MediaItem mediaItem =
                    timeline.isEmpty()
                            ? null
                            : timeline.getWindow(mediaController.getCurrentMediaItemIndex(), new Timeline.Window(), 0L).mediaItem;
            Objects.requireNonNull(mediaItem);
            LocalConfiguration localConfiguration = mediaItem.localConfiguration;
            // Throws for items without a local configuration, i.e. items built without a URI.
            String streamUrl = Objects.requireNonNull(localConfiguration).uri.toString();
            // There is no break, so if several entries match, the last one sets the title.
            // String.matches applies each station URL as a regular expression that must match the
            // whole stream URL.
            for (int i = 0; i < stationUrls.length; i++) {
                if (streamUrl.matches(stationUrls[i])) {
                    titleText.setText(stationNames[i]);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showPosition(long position) {
        // Minutes are not wrapped at the hour: 125000 ms gives 2 and 5, shown as "02:05", and
        // 3725000 ms gives 62 and 5, shown as "62:05".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(position);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(position) % 60;
        timeText.setText(String.format(Locale.getDefault(),"%02d:%02d", minutes, seconds));
    }


}
