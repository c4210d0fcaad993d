/*
 * Robolectric tests drive the app's live TV, web player, movie player and radio screens through
 * their real views, then check the players, dialogs, toasts, preferences and stored documents they
 * leave behind. Screens are opened through open or start, which record their controllers in
 * screens so that closeScreens can destroy them after each test. Media comes from small WAV and
 * WebM files written to the cache dir, which the players load on their own threads. waitFor
 * alternates real sleeps with main looper time until a condition holds. Touch helpers send
 * hand-built MotionEvent sequences, and dialogText flattens the latest dialog's visible texts into
 * bracketed strings for comparison.
 */
package com.galsara.live.tv;

import static com.galsara.live.tv.HomeTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSessionService;
import androidx.recyclerview.widget.RecyclerView;

import com.galsara.live.tv.activity.HistoryActivity;
import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.activity.RadioActivity;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.model.UserModel;
import com.galsara.live.tv.player.LiveTVActivity;
import com.galsara.live.tv.player.PlayerActivity;
import com.galsara.live.tv.player.WebPlayerActivity;
import com.galsara.live.tv.service.PlaybackService;
import com.galsara.live.tv.utility.AppUtils;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerTest.ControllingEffect.class)
public class PlayerTest {
    /**
     * Controllers of every screen opened through open, in opening order. closeScreens walks this
     * list backwards, so later screens are torn down before the screens that started them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Set only by startRadio. It stays null in tests that never open the radio, so closeScreens
     * checks it before destroying the service.
     */
    private ServiceController<PlaybackService> radioService;

    @After
    public void closeScreens() {
        // Newest first. Tests that destroy a controller themselves, such as the movie player ones,
        // leave it destroyed, and the isDestroyed check skips it here.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        if (radioService != null) {
            radioService.destroy();
        }
    }

    // ---- live TV ----

    @Test
    public void streamChannelHandsItsAddressToThePlayerAndFailsIntoTheAppsHandling() {
        // Tile 6 opens LiveTVActivity with a stream address. clickTile returns the intent Home
        // started, and start runs that intent through the full lifecycle.
        LiveTVActivity live = start(LiveTVActivity.class, clickTile(startHome(), 6));

        MediaItem item = live.player.getCurrentMediaItem();
        assertEquals(AppUtils.channelStreamUrls[6], item.localConfiguration.uri.toString());
        assertNotNull(live.mediaSession);
        assertEquals(live.player, live.mediaSession.getPlayer());
        assertEquals(AppUtils.channelNames[6], live.channelNameView.getText().toString());
        assertEquals(AppUtils.channelNames[6], live.titleView.getText().toString());
        assertEquals(AppUtils.channelDescriptions[6], live.channelSubtitleView.getText().toString());

        // The stream can't be loaded here, so the player thread reports an error. waitFor gives it
        // up to 10 s for the overlay to show, and only then are the error and the toast checked.
        waitFor(() -> live.overlayLayout.getVisibility() == View.VISIBLE);
        assertNotNull(live.player.getPlayerError());
        assertEquals("Player Stopped! Play Again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveScreenGoesFullscreenPictureInPictureAndBack() {
        LiveTVActivity live = start(LiveTVActivity.class, clickTile(startHome(), 7));

        // Fullscreen hides the controls and asks for sensor landscape. The first back press only
        // leaves fullscreen, and the screen stays open.
        live.fullscreenIcon.performClick();
        assertTrue(live.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, live.getRequestedOrientation());
        assertEquals(View.GONE, live.controlsLayout.getVisibility());
        live.onBackPressed();
        assertFalse(live.isFullscreen);
        assertEquals(View.VISIBLE, live.controlsLayout.getVisibility());
        assertFalse(live.isFinishing());

        live.selectedChannelView.performClick();
        // With no tracks loaded, the quality dialog lists nothing between its title and Cancel.
        assertEquals("[Select Video Quality][Cancel]", dialogText());

        live.pipButton.performClick();
        // Without the picture-in-picture system feature, the button shows an unsupported dialog
        // instead. Once the feature is set, the same click enters the mode.
        assertEquals("[Picture in Picture][Your Device does not support this feature]", dialogText());
        shadowOf(live.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        live.pipButton.performClick();
        assertTrue(live.isInPictureInPictureMode());

        // Out of fullscreen, back finishes the screen.
        live.onBackPressed();
        assertTrue(live.isFinishing());
    }

    @Test
    public void liveQualityPickSetsTheVideoTrackAndPinchZoomsOnlyInFullscreenOnceAFrameShows() throws IOException {
        // channelStreamUrls is a static array that every test shares. Tile 7's address is
        // therefore swapped for the local 320x240 WebM and put back in finally.
        String stream = AppUtils.channelStreamUrls[7];
        AppUtils.channelStreamUrls[7] = videoUrl();
        try {
            LiveTVActivity live = start(LiveTVActivity.class, clickTile(startHome(), 7));
            // Tracks appear once the player thread has read the WebM's track list. Until then the
            // quality dialog would be empty.
            waitFor(() -> !live.player.getCurrentTracks().isEmpty());

            live.selectedChannelView.performClick();
            // The single 320x240 track is listed as 240p, after its height.
            assertEquals("[Select Video Quality][240p][Cancel]", dialogText());
            clickItem(0);
            assertTrue(ShadowToast.showedToast("240p Selected"));
            assertEquals("240p", live.selectedChannelView.getText().toString());
            // Picking the track stores an override keyed by that track's group in the track
            // selector's parameters. Only one override was set, so the first key is the one
            // compared.
            assertEquals(live.player.getCurrentTracks().getGroups().get(0).getMediaTrackGroup(),
                    live.player.getTrackSelector().getParameters().overrides.keySet().iterator().next());

            // These two pinches leave the scale at 1: the first comes before fullscreen, the
            // second comes in fullscreen before any frame has rendered. No decoder reads this
            // stream, so the first frame is signalled by calling the listener directly.
            pinch(live.playerView);
            live.fullscreenIcon.performClick();
            pinch(live.playerView);
            assertEquals(1f, live.titleLayout.getScaleX(), 0f);
            live.playerListener.onRenderedFirstFrame();
            pinch(live.playerView);
            float scale = live.titleLayout.getScaleX();
            // The test accepts any zoom above 1 up to 1.4. The footer shows the truncated percent
            // with two spaces on each side, so a scale of 1.25 gives "  125%  ".
            assertTrue(scale > 1f && scale <= 1.4f);
            assertEquals("  " + (int) (scale * 100) + "%  ", live.footerView.getText().toString());
        } finally {
            AppUtils.channelStreamUrls[7] = stream;
        }
    }

    @Test
    public void webChannelLoadsItsEmbedPage() {
        // Tile 3 opens the web player, which loads the channel address in its WebView. JavaScript
        // and DOM storage are on, and media may autoplay without a user gesture.
        WebPlayerActivity web = start(WebPlayerActivity.class, clickTile(startHome(), 3));

        assertEquals(AppUtils.channelStreamUrls[3], shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        assertTrue(web.webView.getSettings().getDomStorageEnabled());
        assertFalse(web.webView.getSettings().getMediaPlaybackRequiresUserGesture());
        assertEquals(AppUtils.channelNames[3], ((TextView) web.findViewById(R.id.CSName)).getText().toString());
        assertEquals(AppUtils.channelDescriptions[3], ((TextView) web.findViewById(R.id.CSsubName)).getText().toString());
        // The CSahd view shows for tile 3. The next test checks that it is hidden for tile 4.
        assertEquals(View.VISIBLE, web.findViewById(R.id.CSahd).getVisibility());

        web.backButton.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void eachChannelGoesToItsPlayer() {
        // Tiles 4 and 11 open their player directly, with no chooser. The live screen gets the
        // tile index as its position extra.
        HomeActivity home = startHome();
        Intent embed = clickTile(home, 4);
        assertEquals(WebPlayerActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals(View.GONE, start(WebPlayerActivity.class, embed).findViewById(R.id.CSahd).getVisibility());
        Intent stream = clickTile(home, 11);
        assertEquals(LiveTVActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals(11, stream.getIntExtra("position", -1));

        // the first three tiles have a web page and a stream (12 + tile): their chooser offers both
        for (int tile = 0; tile < 3; tile++) {
            // getNextStartedActivity consumes each started intent, so the second choose sees only
            // the web player's intent.
            Intent live = choose(home, tile, "Live Stream");
            assertEquals(LiveTVActivity.class.getName(), live.getComponent().getClassName());
            assertEquals(12 + tile, live.getIntExtra("position", -1));
            Intent page = choose(home, tile, "Web Player");
            assertEquals(WebPlayerActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(tile, page.getIntExtra("position", -1));
        }
    }

    // ---- movie player ----

    @Test
    public void ownLinkPlaysInLandscapeWithItsTitleAndAFailedLoadOffersRetry() {
        HomeActivity home = startHome();
        // confLayout opens the own-link dialog. Saving an address and a title there starts the
        // movie player.
        home.findViewById(R.id.confLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.video_id)).setText("file:///sdcard/Movies/river-song.mp4");
        ((EditText) dialog.findViewById(R.id.video_title)).setText("River Song");
        dialog.findViewById(R.id.save).performClick();
        PlayerActivity screen = start(PlayerActivity.class, shadowOf(home).getNextStartedActivity());

        // The player gets the typed address and title, forces landscape, and starts at 0 because
        // no place was passed.
        assertEquals("file:///sdcard/Movies/river-song.mp4", screen.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("River Song", screen.titleText.getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());
        assertEquals(0L, screen.player.getCurrentPosition());

        // No file exists at that path, so loading fails and the error dialog appears with more
        // info, Cancel and Retry.
        waitFor(() -> dialogText().startsWith("[Oops! Video Error]"));
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(dialogText().endsWith("[more info][Cancel][Retry]"));
        // Retry clears the error at once. The same load then fails again into a new dialog, which
        // the wait tells apart from the first one by identity.
        clickText(error.getWindow().getDecorView(), "Retry");
        assertNull(screen.player.getPlayerError());
        waitFor(() -> ShadowDialog.getLatestDialog() != error && dialogText().startsWith("[Oops! Video Error]"));
    }

    @Test
    public void episodeResumesAtItsWatchedPlaceAndCountsAViewAfterTenSeconds() {
        // A series of two episodes. Its views list holds one count per episode, here 7 and 3.
        MovieModel series = new MovieModel("pt river", Arrays.asList("River 1", "River 2"), Arrays.asList("drama", "drama"),
                Arrays.asList("Drama", "Drama"), Arrays.asList("01/01/2026", "02/01/2026"), Arrays.asList("one", "two"),
                Arrays.asList("pt-e1", "pt-e2"), Arrays.asList("+915550000009", "+915550000009"),
                Arrays.asList("file:///sdcard/pt/e1.mp4", "file:///sdcard/pt/e2.mp4"), Arrays.asList("7", "3"), Arrays.asList("0", "0"),
                Arrays.asList("Free/0", "Free/0"), "Season 1", false);
        // The user's last three lists hold pt-e1, pt-e2 and 65000/120000. Episode 2 is later
        // expected to resume at 65000 ms.
        UserModel user = new UserModel("pt-user", "Asha", "+915550000001", "Female", "21", "", new ArrayList<>(), "dev", "0", "0", "u1", "t",
                new ArrayList<>(Arrays.asList("pt-e1")), new ArrayList<>(Arrays.asList("pt-e2")), new ArrayList<>(Arrays.asList("65000/120000")));
        Intent details = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("modelClass", series).putExtra("userModelClass", user).putExtra("user_phone", "+915550000001");
        MovieDetailsActivity movie = start(MovieDetailsActivity.class, details);
        RecyclerView episodes = movie.findViewById(R.id.episodesRv);
        // The list must be measured and laid out before findViewHolderForAdapterPosition returns
        // holders. A position that isn't bound gives null.
        layOut(episodes);
        episodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // open keeps the controller, so the test can destroy the player screen itself and check
        // what leaving writes.
        ActivityController<PlayerActivity> controller = open(PlayerActivity.class, shadowOf(movie).getNextStartedActivity());
        PlayerActivity screen = controller.get();

        assertEquals("file:///sdcard/pt/e2.mp4", screen.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("River 2", screen.titleText.getText().toString());
        // Episode 2 resumes at the saved 65000 ms, and the seek overlay is showing.
        assertEquals(65000L, screen.player.getCurrentPosition());
        assertEquals(View.VISIBLE, screen.seekOverlayLayout.getVisibility());

        // Ten seconds of looper time pass the view-count delay. In the document stored under the
        // first episode's id, the second episode's views entry goes from 3 to 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Map<String, Object> info = FirebaseFirestore.getInstance().documents("content_info").get("pt-e1");
        assertEquals(Arrays.asList("7", "4"), info.get("views"));

        // a network item leaves no local history; without a shown frame it is not added to the user's watched lists
        controller.pause().stop().destroy();
        // idle runs the work posted during destroy before the stored history and documents are
        // read.
        idle();
        assertFalse(prefs().getString("url_history", "").contains("pt/e2.mp4"));
        assertNull(FirebaseFirestore.getInstance().documents("users_info").get("pt-user"));

        // once a frame of an episode not yet watched has shown, leaving adds it to the user's watched lists
        layOut(episodes);
        // The frame is signalled through the listener by hand before the screen is destroyed,
        // which is what lets leaving record the episode.
        episodes.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ActivityController<PlayerActivity> again = open(PlayerActivity.class, shadowOf(movie).getNextStartedActivity());
        again.get().playerListener.onRenderedFirstFrame();
        again.pause().stop().destroy();
        idle();
        Map<String, Object> watcher = FirebaseFirestore.getInstance().documents("users_info").get("pt-user");
        // Leaving appends pt-e1 after pt-e2 in the content list and adds another pt-e1 to the main
        // list, with one duration entry for each of the two items.
        assertEquals(Arrays.asList("pt-e2", "pt-e1"), watcher.get("watchedContentIds"));
        assertEquals(Arrays.asList("pt-e1", "pt-e1"), watcher.get("watchedMainIds"));
        assertEquals(2, ((List<?>) watcher.get("watchedDurationList")).size());
    }

    @Test
    public void leavingALocalItemSavesItsPlaceAndItsHistoryEntryResumesThere() throws IOException {
        // A 30 s silent WAV. Played to its end, its saved time is the full 30000 ms.
        String url = toneUrl();
        HistoryActivity history = start(HistoryActivity.class, null);
        // The player is started from the history screen with a start position of 0.
        AppUtils.startMoviePlayer(history, "Tone", url, 0L, null);
        ActivityController<PlayerActivity> first = open(PlayerActivity.class, shadowOf(history).getNextStartedActivity());
        // 4 is Player.STATE_ENDED: the player thread has played through the whole file.
        waitFor(() -> first.get().player.getPlaybackState() == 4);
        first.pause().stop().destroy();
        // Destroying the screen stores the item's path and the position it reached.
        assertEquals(url, prefs().getString("lastPlayed_video_path", null));
        assertEquals(30000L, prefs().getLong("lastPlayedTime", 0));

        HistoryActivity list = start(HistoryActivity.class, null);
        RecyclerView items = list.findViewById(R.id.recyclerView);
        layOut(items);
        // The entry's adapter position is looked up by title, because other history entries can
        // come before it.
        View entry = items.findViewHolderForAdapterPosition(list.historyTitles.indexOf("Tone")).itemView;
        assertEquals("Tone", ((TextView) entry.findViewById(R.id.itemTitle)).getText().toString());
        entry.performClick();
        PlayerActivity again = start(PlayerActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals(url, again.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The history entry resumes at the saved 30000 ms and shows the seek overlay.
        assertEquals(30000L, again.player.getCurrentPosition());
        assertEquals(View.VISIBLE, again.seekOverlayLayout.getVisibility());

        again.startOverText.performClick();
        // Start over seeks to 1000 ms rather than 0 and hides the overlay.
        assertEquals(1000L, again.player.getCurrentPosition());
        assertEquals(View.GONE, again.seekOverlayLayout.getVisibility());
    }

    @Test
    public void controlsAndDialogsActOnThePlayer() throws IOException {
        // The feature is set on the application's package manager before the screen opens, so its
        // picture-in-picture button works from the start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        PlayerActivity screen = pausedTone().get();

        // The gesture hint is visible at first. Dismissing it hides the hint and records
        // gestureViewShowed.
        assertEquals(View.VISIBLE, screen.gestureHintLayout.getVisibility());
        screen.gestureDismissButton.performClick();
        assertEquals(View.GONE, screen.gestureHintLayout.getVisibility());
        assertTrue(prefs().getBoolean("gestureViewShowed", false));

        screen.speedText.performClick();
        Dialog speeds = ShadowDialog.getLatestDialog();
        assertEquals("1.5x", ((TextView) speeds.findViewById(R.id.speed_2)).getText().toString());
        // speed_2 is the 1.5x choice. It sets the player's speed, stores 6 in the preferences and
        // puts the highly-increased text in the info view.
        speeds.findViewById(R.id.speed_2).performClick();
        assertEquals(1.5f, screen.player.getPlaybackParameters().speed, 0f);
        assertEquals(6, prefs().getInt("Playback_speed_select_background", 0));
        assertTrue(screen.infoView.getText().toString().startsWith(screen.getString(R.string.highly_increased)));

        screen.audioButton.performClick();
        // The WAV's single audio track is the only choice.
        assertEquals("[Select Audio][1. Audio track#1]", dialogText());
        clickItem(0);
        assertEquals("1. Audio track#1 Selected", ShadowToast.getTextOfLatestToast());

        screen.subtitleButton.performClick();
        assertEquals("[Select Subtitle][Settings][Open Subtitle][ Turn OFF]", dialogText());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), " Turn OFF");
        // Turn OFF disables the text track type in the track selector.
        assertTrue(screen.trackSelector.getParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
        screen.subtitleButton.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Open Subtitle");
        // Open Subtitle starts a GET_CONTENT pick. The test keeps the intent so it can deliver the
        // pick's result later.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        screen.subtitleButton.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Settings");
        ShadowDialog.getLatestDialog().findViewById(R.id.resetButton).performClick();
        // Reset in the subtitle settings dialog stores a text size of 22.
        assertEquals(22, prefs().getInt("SubtitleTextSize", 0));
        Uri subtitles = textFile("tone.srt", "1\n00:00:01,000 --> 00:00:02,000\nHello\n");
        // Delivering a picked .srt file for the pick's request attaches it as the item's first
        // subtitle and enables text tracks again.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(subtitles));
        idle();
        assertEquals(subtitles, screen.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0).uri);
        assertFalse(screen.trackSelector.getParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));

        screen.qualityText.performClick();
        // An audio-only item has no video quality to list.
        assertEquals("[Select Video Quality][Cancel]", dialogText());
        screen.captionToggleButton.performClick();
        assertEquals(View.VISIBLE, screen.captionPanel.getVisibility());
        // Locking sets isLocked and hides the options panel. A tap on the main controls unlocks
        // the screen.
        screen.lockButton.performClick();
        assertTrue(screen.isLocked);
        assertEquals(View.GONE, screen.optionsPanel.getVisibility());
        screen.mainControls.performClick();
        assertFalse(screen.isLocked);

        screen.pipButton.performClick();
        // Entering picture in picture turns text tracks off.
        assertTrue(screen.isInPictureInPictureMode());
        assertTrue(screen.trackSelector.getParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
    }

    @Test
    public void subtitlesComeBackWhenPictureInPictureExpandsToFullScreen() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        PlayerActivity screen = pausedTone().get();
        // The pip button disables text tracks, as in the previous test. Reporting the mode as
        // changed to false turns them back on.
        screen.pipButton.performClick();
        assertTrue(screen.trackSelector.getParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
        // the system's call when the user expands the small window back to full screen
        screen.onPictureInPictureModeChanged(false, screen.getResources().getConfiguration());
        assertFalse(screen.trackSelector.getParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
    }

    @Test
    public void gesturesSeekSetVolumeAndBrightnessAndPlay() throws IOException {
        // pausedTone leaves the player ready and paused at 20 s of the 30 s tone.
        ActivityController<PlayerActivity> controller = pausedTone();
        PlayerActivity screen = controller.get();
        View view = screen.playerView;
        int width = view.getWidth();
        int height = view.getHeight();

        // A double tap at 10% of the width seeks back 10 s, from 20 s to 10 s. One at 90% seeks
        // forward 10 s, back to 20 s.
        doubleTap(view, width * 0.1f, height / 2f);
        assertEquals(10000L, screen.player.getCurrentPosition());
        doubleTap(view, width * 0.9f, height / 2f);
        assertEquals(20000L, screen.player.getCurrentPosition());
        // After the seek the player thread reloads the item. The swipes below are sent only once
        // the player is ready again.
        waitUntilReady(screen);

        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Two upward steps of 30 px on the right part raise the music stream volume by one per
        // step and show the new level. On the left part the same swipe sets the window brightness,
        // to 0.04 here.
        swipe(view, width * 0.75f, height * 0.6f, 0, -30, 2);
        assertEquals(volume + 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("Volume :  " + (volume + 2), screen.indicatorText.getText().toString());
        swipe(view, width * 0.25f, height * 0.6f, 0, -30, 2);
        assertEquals(0.04f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
        // One 40 px step to the right, across the middle, seeks. From 20 s the seek text reads
        // 00:21, and the seek starts playback.
        swipe(view, width * 0.6f, height / 2f, 40, 0, 1);
        assertEquals(" [00:21] ", screen.seekPositionText.getText().toString());
        assertTrue(screen.player.getPlayWhenReady());

        // a centre double tap plays a paused item (its icon shows pause)
        controller.pause().resume();
        doubleTap(view, width / 2f, height / 2f);
        assertTrue(screen.player.getPlayWhenReady());
        assertEquals(R.drawable.ic_pause, shadowOf(screen.playPauseIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void swipingBackDownFromABoostedVolumeEndsTheBoost() throws IOException {
        PlayerActivity screen = pausedTone().get();
        View view = screen.playerView;
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at the maximum, so every upward step goes past it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, screen.maxVolume, 0);

        // the first step above the maximum warns, the next two boost
        swipe(view, view.getWidth() * 0.75f, view.getHeight() * 0.6f, 0, -30, 3);
        // After the warning step and the two boosting steps, the loudness enhancer's target gain
        // is 400 millibels.
        assertEquals(400, (int) screen.loudnessEnhancer.getTargetGain());
        // Three downward steps end the boost, bringing the gain back to 0, and the volume shown is
        // one below the maximum.
        swipe(view, view.getWidth() * 0.75f, view.getHeight() * 0.6f, 0, 30, 3);
        assertEquals("Volume :  " + (screen.maxVolume - 1), screen.indicatorText.getText().toString());
        assertEquals(0, (int) screen.loudnessEnhancer.getTargetGain());
    }

    @Test
    public void whilePlayingALongPressPlaysAtDoubleSpeedAndLeavingTheAppGoesPictureInPicture() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        HistoryActivity from = start(HistoryActivity.class, null);
        // videoUrl's stream plays on the player's own clock, so the player reaches isPlaying
        // without a decoder.
        AppUtils.startMoviePlayer(from, "Clip", videoUrl(), 0L, null);
        ActivityController<PlayerActivity> controller = open(PlayerActivity.class, shadowOf(from).getNextStartedActivity());
        PlayerActivity screen = controller.get();
        waitFor(() -> screen.player.isPlaying());
        View view = screen.playerView;
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The press is held for 700 ms of looper time, past the long-press timeout, which doubles
        // the speed. Lifting the finger returns it to 1x.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(2f, screen.player.getPlaybackParameters().speed, 0f);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(1f, screen.player.getPlaybackParameters().speed, 0f);
        // userLeaving sends the user-leave hint while the item plays, which puts the screen into
        // picture in picture.
        controller.userLeaving();
        assertTrue(screen.isInPictureInPictureMode());
    }

    /** an audio effect that, as on a phone, has control of its session (Robolectric's has none; set for the whole class, as its shadows are looked up once per run) */
    @Implements(AudioEffect.class)
    public static class ControllingEffect extends ShadowAudioEffect {
        /**
         * Any AudioEffect created in this test class now reports control of its session through
         * hasControl.
         */
        @Implementation
        protected boolean native_hasControl() {
            return true;
        }
    }

    // ---- radio ----

    @Test
    public void radioPlaysEachStationThroughThePlaybackServiceAndAFailedStreamSaysSo() {
        // startRadio binds the service and waits for the controller. After 1.5 s of looper time
        // the latest dialog is no longer showing.
        RadioActivity radio = startRadio(startHome());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the stations here that fail without a network connection: cards 2, 4 and 6 (.m3u8)
        View[] cards = {radio.stationCard2, radio.stationCard4, radio.stationCard6};
        // Card n plays station n minus 1, so cards 2, 4 and 6 are stations 1, 3 and 5.
        int[] stations = {1, 3, 5};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            int station = stations[i];
            // The controller hands the item to the service's player asynchronously. waitFor polls
            // until the service holds the station's address.
            waitFor(() -> radioItem() != null && radioItem().localConfiguration.uri.toString().equals(radio.stationUrls[station]));
            MediaItem item = radioItem();
            assertEquals(radio.stationNames[station], item.mediaMetadata.title.toString());
            assertEquals("Kestrel Media", item.mediaMetadata.artist.toString());
            assertEquals(radio.stationNames[station], radio.titleText.getText().toString());
            assertTrue(radio.mediaController.getPlayWhenReady());
            // Each failed stream shows a network dialog. It is dismissed before the next card:
            // while the old dialog still shows, the next wait would match it at once. By then the
            // progress bar is gone.
            waitFor(() -> dialogText().startsWith("[Network Connection failed]"));
            ShadowDialog.getLatestDialog().dismiss();
            assertEquals(View.GONE, radio.progressBar.getVisibility());
        }

        radio.backButton.performClick();
        assertTrue(radio.isFinishing());
    }

    @Test
    public void radioButtonPausesAndPlaysAStationThatPlays() throws IOException {
        // a live channel left open keeps its own media session beside the radio's
        HomeActivity home = startHome();
        start(LiveTVActivity.class, clickTile(home, 6));
        RadioActivity radio = startRadio(home);
        radio.loadingAnimation.onVisibilityAggregated(true); // a device's window shows the animation; Robolectric leaves it hidden
        // the other cards' stations, here streamed from this machine, play
        View[] cards = {radio.stationCard1, radio.stationCard3, radio.stationCard5, radio.stationCard7};
        for (int i = 0; i < cards.length; i++) {
            // Cards 1, 3, 5 and 7 are stations 0, 2, 4 and 6. Before each click, the station's
            // address is replaced with a local audio-only WebM: track type 2, an MP3 codec id, and
            // no details.
            int station = 2 * i;
            radio.stationUrls[station] = webmUrl("station" + station + ".webm", 2, "A_MPEG/L3", new byte[0]);
            cards[i].performClick();
            waitFor(() -> radioItem() != null && radioItem().localConfiguration.uri.toString().equals(radio.stationUrls[station]));
            assertEquals(radio.stationNames[station], radioItem().mediaMetadata.title.toString());
            assertEquals(radio.stationNames[station], radio.titleText.getText().toString());
        }
        // a long press on the third card plays the seventh station
        radio.stationCard1.performClick();
        // Station 0 plays first, so the long press below changes the item and the wait can spot
        // the new title.
        waitFor(() -> radioItem().mediaMetadata.title.toString().equals(radio.stationNames[0]));
        radio.stationCard3.performLongClick();
        waitFor(() -> radioItem().mediaMetadata.title.toString().equals(radio.stationNames[6]));
        waitFor(() -> radio.mediaController.isPlaying());
        // Five seconds of looper time move the shown time past 00:00 while the station plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse("00:00".equals(radio.timeText.getText().toString()));

        // Each click toggles play-when-ready and switches the button between two drawable
        // resources. The loading animation runs only while the station plays.
        radio.playPauseButton.performClick();
        assertFalse(radio.mediaController.getPlayWhenReady());
        assertEquals(2131230994, shadowOf(radio.playPauseButton.getDrawable()).getCreatedFromResId());
        String paused = radio.timeText.getText().toString();
        radio.playPauseButton.performClick();
        assertTrue(radio.mediaController.isPlaying());
        assertEquals(2131230993, shadowOf(radio.playPauseButton.getDrawable()).getCreatedFromResId());
        assertTrue(radio.loadingAnimation.isAnimating());
        radio.playPauseButton.performClick();
        assertFalse(radio.loadingAnimation.isAnimating());
        // While paused, three more seconds leave the time at the value it showed at the first
        // pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(paused, radio.timeText.getText().toString());
    }

    // ---- helpers ----

    /** Home's radio tile opens the radio, whose controller connects to the app's PlaybackService */
    private RadioActivity startRadio(HomeActivity home) {
        Context app = RuntimeEnvironment.getApplication();
        // The service is created by hand, and its binder is registered for the MediaSessionService
        // interface so the radio's bindService reaches this instance. radioService keeps it for
        // radioItem and closeScreens.
        radioService = Robolectric.buildService(PlaybackService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                radioService.get().onBind(new Intent(MediaSessionService.SERVICE_INTERFACE)));
        home.findViewById(R.id.movieLayout).performClick();
        RadioActivity radio = start(RadioActivity.class, shadowOf(home).getNextStartedActivity());
        // The controller connects asynchronously, so the test acts on it only once it is
        // connected.
        waitFor(() -> radio.mediaController != null && radio.mediaController.isConnected());
        return radio;
    }

    /** the item the radio's MediaController has handed to the service's player */
    private MediaItem radioItem() {
        // Null until the controller has set an item, which is why callers check it before reading
        // it.
        return radioService.get().mediaSession.getPlayer().getCurrentMediaItem();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate and resume and makes the window visible. idle then
        // runs the work those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        idle();
        return controller;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return open(type, intent).get();
    }

    private HomeActivity startHome() {
        return start(HomeActivity.class, null);
    }

    /** a 30 s silent WAV in the app's cache, the kind of local file a user links */
    private static String toneUrl() throws IOException {
        File wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.wav");
        int rate = 8000;
        // 8000 samples per second × 2 bytes × 30 s gives 480000 bytes of data.
        int data = rate * 2 * 30;
        // allocate leaves the data bytes zero, which is the silence.
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // A standard 44-byte PCM WAV header: format 1, mono, 8000 Hz, byte rate 16000, block align
        // 2 and 16 bits. The RIFF size of 36 plus the data counts everything after its own field.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(b.array());
        }
        return Uri.fromFile(wav).toString();
    }

    /** a 10-minute WebM video with one 320x240 VP8 track */
    private static String videoUrl() throws IOException {
        // The trailing details carry the track's width 320 and height 240, which the quality
        // dialog turns into 240p.
        return webmUrl("video.webm", 1, "V_VP8", element(0xE0, element(0xB0, number(320)), element(0xBA, number(240))));
    }

    /** a 10-minute WebM stream with one track of the given type and codec; no decoder here reads it, so it plays on the player's own clock */
    private static String webmUrl(String name, int type, String codec, byte[] details) throws IOException {
        // The file is an EBML header naming the webm doc type, followed by one segment holding the
        // info, the track list and one cluster.
        byte[] header = element(0x1A45DFA3, element(0x4282, "webm".getBytes()));
        // A scale of 1,000,000 ns per unit and a float duration of 600000 give 600 s, the ten
        // minutes above.
        byte[] info = element(0x1549A966, element(0x2AD7B1, number(1000000)), element(0x4489, ByteBuffer.allocate(4).putFloat(600000f).array()));
        // One track, number 1, of the given type and codec. videoUrl passes type 1 with VP8, and
        // the radio test passes type 2 with an MP3 codec and no details.
        byte[] tracks = element(0x1654AE6B, element(0xAE, element(0xD7, number(1)), element(0x73C5, number(1)), element(0x83, number(type)),
                element(0x86, codec.getBytes()), details));
        // One cluster holding a single fixed block is all the media the file carries.
        byte[] cluster = element(0x1F43B675, element(0xE7, number(0)), element(0xA3, new byte[] {(byte) 0x81, 0, 0, (byte) 0x80, 0, 0, 0, 0}));
        byte[] segment = element(0x18538067, info, tracks, cluster);
        File webm = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(webm)) {
            out.write(header);
            out.write(segment);
        }
        return Uri.fromFile(webm).toString();
    }

    /** an EBML element: its id, its size in eight bytes, its content */
    private static byte[] element(int id, byte[]... content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only leading zero bytes of the id are skipped, so 0x4282 writes 42 82 while a four-byte
        // id writes all four bytes. write keeps only the low 8 bits of each shifted value.
        for (int shift = 24; shift >= 0; shift -= 8) {
            if ((id >>> shift) != 0) {
                out.write(id >>> shift);
            }
        }
        int size = 0;
        for (byte[] part : content) {
            size += part.length;
        }
        // The size goes out as an 8-byte big-endian long whose first byte is set to 1, the EBML
        // marker for an eight-byte length. Content of 5 bytes gives 01 00 00 00 00 00 00 05. Sizes
        // must stay below 2^56.
        out.writeBytes(ByteBuffer.allocate(8).putLong(size).put(0, (byte) 1).array());
        for (byte[] part : content) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    private static byte[] number(int value) {
        // Four big-endian bytes, the width used for every number in these files.
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    /** two fingers spreading from 200 to 300 px apart across the view's centre */
    private static void pinch(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // The first finger goes down 100 px left of centre, and the second joins when the two are
        // 200 px apart. Five moves spread them by 20 px each, up to 300 px. The second finger
        // lifts first, then the first, now 150 px left of centre.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 100, y, 0));
        // Pointer index 1 is packed into the action bits, so the event refers to the second
        // finger.
        view.dispatchTouchEvent(twoFingers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, 200));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(twoFingers(t, t + 10 + 20 * i, MotionEvent.ACTION_MOVE, x, y, 200 + 20 * i));
        }
        view.dispatchTouchEvent(twoFingers(t, t + 130, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, 300));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, x - 150, y, 0));
        idle();
    }

    /**
     * Two fingers, ids 0 and 1, placed half of apart to the left and right of x on the same row.
     * With apart 200 and x 540 they sit at 440 and 640.
     */
    private static MotionEvent twoFingers(long down, long at, int action, float x, float y, float apart) {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] places = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            places[i].x = x + (i == 0 ? -apart : apart) / 2;
            places[i].y = y;
            places[i].pressure = 1;
            places[i].size = 1;
        }
        // The remaining arguments give no meta or button state, a precision of 1 on both axes, and
        // device, edge flags, source and flags of 0.
        return MotionEvent.obtain(down, at, action, 2, fingers, places, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static Uri textFile(String name, String text) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // FileOutputStream replaces any earlier file of that name in the cache dir.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return Uri.fromFile(file);
    }

    /** a local item played to its end; the user left, came back and double-tapped 10 s back: it is ready, paused at 20 s */
    private ActivityController<PlayerActivity> pausedTone() throws IOException {
        // The item starts at 0 and plays to STATE_ENDED at 30 s; after the pause and resume, the
        // player is paused. A double tap 20 px from the left edge seeks back 10 s, to 20 s.
        HistoryActivity from = start(HistoryActivity.class, null);
        AppUtils.startMoviePlayer(from, "Tone", toneUrl(), 0L, null);
        ActivityController<PlayerActivity> controller = open(PlayerActivity.class, shadowOf(from).getNextStartedActivity());
        waitFor(() -> controller.get().player.getPlaybackState() == 4);
        controller.pause().resume();
        doubleTap(controller.get().playerView, 20, controller.get().playerView.getHeight() / 2f);
        waitUntilReady(controller.get());
        return controller;
    }

    /** the player's thread has loaded the item again after a seek and reports it ready */
    private static void waitUntilReady(PlayerActivity screen) {
        // 3 is Player.STATE_READY. Requiring the buffered position to reach the duration means the
        // player thread has finished loading the file before the test goes on.
        waitFor(() -> screen.player.getPlaybackState() == 3 && screen.player.getBufferedPosition() >= screen.player.getDuration());
    }

    private static SharedPreferences prefs() {
        // The preferences file that these tests read the player's saved values from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("myGalsaRaTVPrefs", Context.MODE_PRIVATE);
    }

    private static void layOut(View view) {
        // An exact 1080 × 4000 px, tall enough for the rows these tests click to be laid out and
        // bound. A position past that height gives a null holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static View tile(HomeActivity home, int index) {
        RecyclerView list = home.findViewById(R.id.channelRecyclerView);
        // Measuring on every call means a tile can be found right after Home starts.
        layOut(list);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static Intent clickTile(HomeActivity home, int index) {
        tile(home, index).performClick();
        // idle lets the click's posted work start the activity. getNextStartedActivity then
        // removes and returns that intent, or gives null if the tile started nothing.
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private static Intent choose(HomeActivity home, int index, String choice) {
        tile(home, index).performClick();
        // The tile's click opens a chooser dialog, and clickText picks the option with the given
        // text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
        return shadowOf(home).getNextStartedActivity();
    }

    private static void doubleTap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Two taps of 30 ms each, 100 ms apart, inside the double-tap timeout. The 1 s of looper
        // time afterwards runs any delayed tap handling so the result has settled.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 130, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void swipe(View view, float x, float y, float dx, float dy, int steps) {
        long t = SystemClock.uptimeMillis();
        // Each step moves by dx and dy, 20 ms after the last one; dy of -30 with 2 steps ends 60
        // px higher. The up event comes 10 ms after the last move, then 1 s of looper time runs
        // the posted updates.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i, y + dy * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * steps + 10, MotionEvent.ACTION_UP, x + dx * steps, y + dy * steps, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void clickText(View root, String text) {
        // 50 ms of looper time let a dialog that was just shown lay out its views before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View view = find(root, text);
        // The searched text becomes the failure message if no view is found.
        assertNotNull(text, view);
        view.performClick();
        idle();
    }

    private static void clickItem(int index) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        idle();
    }

    /** the texts of the latest dialog, if it shows */
    private static String dialogText() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Empty when no dialog has been shown or the latest one is closed, so a waitFor on a
        // prefix keeps polling.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // isShown also requires every ancestor to be visible, so texts in hidden parts of the
        // dialog are left out, and empty TextViews add nothing. Texts come in tree order, for
        // example [Select Video Quality][Cancel].
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static void realSleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }

    private static void idle() {
        // Runs the tasks due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** lets the players' own threads (in real time) and the main looper (up to 10 s of its clock) run until the condition holds */
    private static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of 20 ms real sleep plus 20 ms of looper time, which is 10 s of each.
        // If the condition still fails after that, the final assert fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            realSleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }
}
