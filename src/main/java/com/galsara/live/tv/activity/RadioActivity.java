package com.galsara.live.tv.activity;

import app.dispatch.ActionDispatcher;
import app.dispatch.RunnableDispatcher;

import app.session.AdRequestBuilder;
import app.session.SwitchRunnable;

import collect.ImmutableArrayList;

import app.callbacks.MenuLongClickListener;
import app.callbacks.RadioClickListener;

import ads.AdRequest;
import ads.AdSize;

import insets.InsetsHelper;
import insets.ViewHelper;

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

import androidx.activity.p_2;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.galsara.live.tv.R;
import com.galsara.live.tv.service.PlaybackService;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.ads.AdView;

import base.BaseActivity;

import concurrent.DirectExecutor;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import media.ClippingBuilder;
import media.ClippingProperties;
import media.DrmBuilder;
import media.DrmConfiguration;
import media.LiveBuilder;
import media.LiveConfiguration;
import media.LocalConfiguration;
import media.MediaItem;
import media.MediaMetadata;
import media.MetadataBuilder;
import media.RequestMetadata;
import media.Timeline;

import util.LogUtil;
import util.ParserLog;
import util.ParsingUtil;

import image.SourceBitmapLoader;

import imagecache.CachedBitmapLoader;

import playback.ControllerHolder;
import playback.ControllerImpl;
import playback.ControllerListener;
import playback.HolderRunnable;
import playback.ListenableResult;
import playback.SessionToken;

import tasks.DelayedTask;

@SuppressLint("SetTextI18n")
public class RadioActivity extends BaseActivity {
    public ImageView backButton, shareButton;
    public TextView titleText, timeText;
    public CardView stationCard1, stationCard2, stationCard3, stationCard4, stationCard5, stationCard6, stationCard7;

    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;
    public Handler handler;

    public SwitchRunnable updateTask;

    //stream
    public static final int DEFAULT_INDEX = 0;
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

    public ControllerHolder playerHolder;

    public ListenableResult mediaController;

    @SuppressLint({"MissingInflatedId", "DefaultLocale"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p_2.a(this);
        setContentView(R.layout.activity_radio);
        View mainView = findViewById(R.id.main);
        ActionDispatcher insetsListener = new ActionDispatcher(17);
        WeakHashMap viewMap = ViewHelper.viewMap;
        InsetsHelper.setInsetsListener(mainView, insetsListener);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        backButton = findViewById(R.id.backButton_Radio);
        shareButton = findViewById(R.id.shareButton_Radio);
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
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(5);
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
        shareButton.setOnClickListener(new RadioClickListener(this, 2));

        //stream handlers
        handler = new Handler(getMainLooper());
        updateTask = new SwitchRunnable(this,1);

        //playerHolder
        SessionToken sessionToken = new SessionToken(this, new ComponentName(this, PlaybackService.class));
        Bundle connectionHints = Bundle.EMPTY;
        ControllerListener controllerListener = new ControllerListener();
        Looper looper = ParsingUtil.getCurrentLooper();
        ControllerHolder holder = new ControllerHolder(looper);
        CachedBitmapLoader bitmapLoader =
                sessionToken.impl.needsBitmapLoader() ? new CachedBitmapLoader(new SourceBitmapLoader(this)) : null;
        ListenableResult controller = new ListenableResult(this, sessionToken, connectionHints, controllerListener,
                looper, holder, bitmapLoader);
        // hand the controller to the holder on the controller's looper
        ParsingUtil.postOrRun(new Handler(looper), new HolderRunnable(holder, controller, 0));
        playerHolder = holder;
        holder.addListener(new RunnableDispatcher(this, 7), DirectExecutor.INSTANCE);

        new Handler().postDelayed(new DelayedTask(1), 1500L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(playerHolder != null) {
            ListenableResult.release(playerHolder);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //loader handles
        handler.removeCallbacks(updateTask);
        loadingAnimation.a();
    }


    //stream
    public final void playStation(int stationIndex) {
        progressBar.setVisibility(View.VISIBLE);
        if (mediaController != null) {
            ClippingBuilder clippingBuilder = new ClippingBuilder();
            DrmBuilder drmBuilder = new DrmBuilder();
            List subtitles = Collections.EMPTY_LIST;
            ImmutableArrayList emptyList = ImmutableArrayList.EMPTY;
            LiveBuilder liveBuilder = new LiveBuilder();
            RequestMetadata requestMetadata = RequestMetadata.EMPTY;
            String url = stationUrls[stationIndex];
            Uri uri;
            if (url == null) {
                uri = null;
            } else {
                uri = Uri.parse(url);
            }
            MetadataBuilder metadataBuilder = new MetadataBuilder();
            metadataBuilder.title = stationNames[stationIndex];
            metadataBuilder.artist = "Kestrel Media";
            MediaMetadata metadata = new MediaMetadata(metadataBuilder);
            ParserLog.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
            LocalConfiguration localConfiguration;
            if (uri != null) {
                localConfiguration = new LocalConfiguration(uri, null,
                        drmBuilder.scheme != null ? new DrmConfiguration(drmBuilder) : null, null, subtitles, null,
                        emptyList, -9223372036854775807L);
            } else {
                localConfiguration = null;
            }
            MediaItem mediaItem = new MediaItem("", new ClippingProperties(clippingBuilder), localConfiguration,
                    new LiveConfiguration(liveBuilder), metadata, requestMetadata);
            mediaController.checkThread();
            ControllerImpl controllerImpl = mediaController.impl;
            if (!controllerImpl.isConnected()) {
                LogUtil.warn("MediaController", "The controller is not connected. Ignoring setMediaItem().");
            } else {
                controllerImpl.setMediaItem(mediaItem);
            }
            mediaController.prepare();
            mediaController.play();
        }
        //update the TextView with station name
        titleText.setText(stationNames[stationIndex]);
        showPosition(0L);
    }

    public final void syncStationTitle() {
        // Update the station name based on the current media item
        if (mediaController != null) {
            Timeline timeline = mediaController.getCurrentTimeline();
            MediaItem mediaItem =
                    timeline.isEmpty()
                            ? null
                            : timeline.getWindow(mediaController.getCurrentMediaItemIndex(), mediaController.window, 0L).mediaItem;
            Objects.requireNonNull(mediaItem);
            LocalConfiguration localConfiguration = mediaItem.localConfiguration;
            String mediaId = Objects.requireNonNull(localConfiguration).uri.toString();
            for (int i = 0; i < stationUrls.length; i++) {
                if (mediaId.matches(stationUrls[i])) {
                    titleText.setText(stationNames[i]);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showPosition(long position) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(position);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(position) % 60;
        timeText.setText(String.format(Locale.getDefault(),"%02d:%02d", minutes, seconds));
    }


}
