/*
 * Receives Media3 player events for three screens, and the kind code decides which type the stored
 * activity is cast to: 0 for the radio screen, 1 for the live TV screen and any other value for
 * the general video player. Errors show a dialog or a toast that depends on the screen. Changes in
 * playback state and in playing status drive progress bars, keep-screen-on, the ad container and
 * interstitial ads at the end of playback. The first rendered frame fills in the resolution and
 * title labels. The cast is repeated on each event, so the activity passed in must match the kind.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.media.audiofx.AudioEffect;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galsara.live.tv.activity.RadioActivity;
import com.galsara.live.tv.player.LiveTVActivity;
import com.galsara.live.tv.player.PlayerActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.dispatch.RunnableDispatcher;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.List;

public final class PlaybackListener implements Player.Listener {
    /**
     * Decides which activity type each callback casts to. If it does not match the activity's real
     * class, the first event that casts throws ClassCastException.
     */
    public final int kind;
    /**
     * Stored as the common base type and cast again for each event.
     */
    public final AppCompatActivity activity;

    public PlaybackListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        // This event has no effect for any kind, as with each override here whose body only reads
        // kind.
        int i = this.kind;
    }

    @Override
    public final void onPlayerError(final PlaybackException error) {
        switch (this.kind) {
            case 0: {
                RadioActivity radioActivity = (RadioActivity) this.activity;
                radioActivity.progressBar.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(radioActivity);
                // On the radio screen the progress bar is hidden first, so the error dialog is not
                // shown over a spinner.
                builder.setMessage("Switch off/Restart your phone").setTitle("Network Connection failed").setIcon(2131231499);
                builder.create().show();
                return;
            }
            case 1: {
                // On the live TV screen the error shows as a toast, and the overlay and player
                // controls come back so the user can start playback again.
                LiveTVActivity liveTVActivity = (LiveTVActivity) this.activity;
                Toast.makeText(liveTVActivity, "Player Stopped! Play Again", Toast.LENGTH_SHORT).show();
                liveTVActivity.overlayLayout.setVisibility(View.VISIBLE);
                PlayerView playerView = liveTVActivity.playerView;
                playerView.showController();
                return;
            }
            default: {
                PlayerActivity playerActivity = (PlayerActivity) this.activity;
                // The builder and the error are both passed to the more info button's listener.
                // Retry gets this listener with kind 2, and Cancel gets a dismiss listener of kind
                // 14.
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(playerActivity, 2132018335);
                MaterialAlertDialogBuilder titledBuilder = builder.setTitle("Oops! Video Error");
                titledBuilder.setMessage("Something went wrong..Please go back reload again to fix issue");
                titledBuilder.setBackground(ContextCompat.getDrawable(playerActivity, 2131230865));
                titledBuilder.setNeutralButton("more info", new DialogActionListener(2, builder, error));
                DialogDismissListener dismissListener = new DialogDismissListener(14);
                titledBuilder.setNegativeButton("Cancel", dismissListener);
                titledBuilder.setPositiveButton("Retry", new DialogClickListener(this, 2));
                titledBuilder.show();
                return;
            }
        }
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        int i = this.kind;
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        int i = this.kind;
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
        int i = this.kind;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (this.kind) {
            case 0: {
                RadioActivity radioActivity = (RadioActivity) this.activity;
                // Only the ready and buffering states change the radio progress bar, so idle and
                // ended leave it as it was.
                if (playbackState == Player.STATE_READY) {
                    radioActivity.progressBar.setVisibility(View.GONE);
                } else if (playbackState == Player.STATE_BUFFERING) {
                    radioActivity.progressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                LiveTVActivity liveTVActivity = (LiveTVActivity) this.activity;
                // When a live stream ends, an interstitial ad is shown if one has been loaded. A
                // null ad means nothing is shown.
                if (playbackState == Player.STATE_ENDED) {
                    final InterstitialAd interstitialAd = liveTVActivity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(liveTVActivity);
                    }
                } else if (liveTVActivity.player.getPlaybackState() == Player.STATE_READY) {
                    // Walks every track group. Only a video group that is selected counts, and
                    // inside it only the first selected track.
                    UnmodifiableListIterator iterator = liveTVActivity.player.getCurrentTracks().getGroups().listIterator(0);
                    while (iterator.hasNext()) {
                        Tracks.Group trackGroup = (Tracks.Group) iterator.next();
                        // Show the height of the selected video track
                        if (trackGroup.getMediaTrackGroup().type == C.TRACK_TYPE_VIDEO && trackGroup.isSelected()) {
                            for (int i = 0; i < trackGroup.length; ++i) {
                                if (trackGroup.isTrackSelected(i)) {
                                    Format format = trackGroup.getTrackFormat(i);
                                    int width = format.width;
                                    liveTVActivity.selectedChannelView.setText(format.height + "p");
                                    // Ends the scan of this group only. The outer loop goes on
                                    // through the remaining groups.
                                    break;
                                }
                            }
                        }
                    }
                }
                return;
            }
            default:
                if (playbackState == Player.STATE_ENDED) {
                    PlayerActivity playerActivity = (PlayerActivity) this.activity;
                    // Same end-of-playback ad as the live screen, but only the ended state is
                    // handled for the general player.
                    final InterstitialAd interstitialAd = playerActivity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(playerActivity);
                    }
                }
                return;
        }
    }

    @Override
    public final void onAudioSessionIdChanged(final int audioSessionId) {
        // Only the general player keeps a loudness effect. On a new audio session id, any existing
        // effect is released and the field set to null, so it is not released twice.
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default: {
                final PlayerActivity playerActivity = (PlayerActivity) this.activity;
                final AudioEffect loudnessEnhancer = playerActivity.loudnessEnhancer;
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.release();
                    playerActivity.loudnessEnhancer = null;
                }
                break;
            }
        }
    }

    @Override
    public final void onTrackSelectionParametersChanged(final TrackSelectionParameters parameters) {
        int i = this.kind;
    }

    @Override
    public final void onIsPlayingChanged(final boolean isPlaying) {
        switch (this.kind) {
            case 0: {
                RadioActivity radioActivity = (RadioActivity) this.activity;
                // The button becomes visible on every change of playing state, so it shows after
                // the first such change.
                radioActivity.playPauseButton.setVisibility(View.VISIBLE);
                if (isPlaying) {
                    radioActivity.progressBar.setVisibility(View.GONE);
                    radioActivity.playPauseButton.setImageResource(2131230993);
                    // While playing, the update task is posted to the activity's handler. On
                    // pause, removeCallbacks takes out any pending run of it.
                    radioActivity.handler.post(radioActivity.updateTask);
                    LottieAnimationView animationView = radioActivity.loadingAnimation;
                    animationView.playAnimation();
                } else {
                    radioActivity.playPauseButton.setImageResource(2131230994);
                    radioActivity.handler.removeCallbacks(radioActivity.updateTask);
                    radioActivity.loadingAnimation.cancelAnimation();
                }
                return;
            }
            case 1:
                ((LiveTVActivity) (this.activity)).playerView.setKeepScreenOn(isPlaying);
                return;

            default:
                ((PlayerActivity) (this.activity)).playerView.setKeepScreenOn(isPlaying);
                // The ad container is shown while playback is stopped and hidden again when
                // playing resumes.
                if (!isPlaying) {
                    ((PlayerActivity) (this.activity)).adContainer.setVisibility(View.VISIBLE);
                    return;
                }
                ((PlayerActivity) (this.activity)).adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onMetadata(final Metadata metadata) {
        int i = this.kind;
    }

    @Override
    public final void onTracksChanged(final Tracks tracks) {
        int i = this.kind;
    }

    @Override
    public final void onPlaylistMetadataChanged(final MediaMetadata mediaMetadata) {
        int i = this.kind;
    }

    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        int i = this.kind;
    }

    @Override
    public final void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
        int i = this.kind;
    }

    @Override
    public final void onAvailableCommandsChanged(final Player.Commands commands) {
        int i = this.kind;
    }

    @Override
    public final void onCues(final CueGroup cueGroup) {
        int i = this.kind;
    }

    @Override
    public final void onVolumeChanged(final float volume) {
        int i = this.kind;
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
        int i = this.kind;
    }

    @Override
    public final void onSeekBackIncrementChanged(final long seekBackIncrementMs) {
        int i = this.kind;
    }

    @Override
    public final void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int reason) {
        int i = this.kind;
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(final int playbackSuppressionReason) {
        int i = this.kind;
    }

    @Override
    public final void onPlayerErrorChanged(final PlaybackException error) {
        int i = this.kind;
    }

    @Override
    public final void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        int i = this.kind;
    }

    @Override
    public final void onSurfaceSizeChanged(final int width, final int height) {
        int i = this.kind;
    }

    @Override
    public final void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
        int i = this.kind;
    }

    @Override
    public final void onTimelineChanged(final Timeline timeline, final int reason) {
        int i = this.kind;
    }

    @Override
    public final void onRepeatModeChanged(final int repeatMode) {
        int i = this.kind;
    }

    @Override
    public final void onAudioAttributesChanged(final AudioAttributes audioAttributes) {
        int i = this.kind;
    }

    @Override
    public final void onDeviceVolumeChanged(final int volume, final boolean muted) {
        int i = this.kind;
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
        int i = this.kind;
    }

    @Override
    public final void onCues(final List cues) {
        int i = this.kind;
    }

    @Override
    public final void onMediaItemTransition(final MediaItem mediaItem, final int reason) {
        int i = this.kind;
    }

    @Override
    public final void onEvents(final Player player, final Player.Events events) {
        int i = this.kind;
    }

    @Override
    public final void onPositionDiscontinuity(final int reason) {
        int i = this.kind;
    }

    @Override
    public final void onSeekForwardIncrementChanged(final long seekForwardIncrementMs) {
        int i = this.kind;
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(final long maxSeekToPreviousPositionMs) {
        int i = this.kind;
    }

    @Override
    public final void onRenderedFirstFrame() {
        switch (this.kind) {
            case 0:
                break;

            case 1:
                ((LiveTVActivity) (this.activity)).firstFrameRendered = true;
                ((LiveTVActivity) (this.activity)).overlayLayout.setVisibility(View.VISIBLE);
                break;

            default: {
                PlayerActivity playerActivity = (PlayerActivity) this.activity;
                // The resolution label is filled only while the flag is false. The flag is set to
                // true just below and not reset here, so only the first rendered frame fills it.
                if (!playerActivity.watchlistEligible) {
                    UnmodifiableListIterator iterator = playerActivity.player.getCurrentTracks().getGroups().listIterator(0);
                    while (iterator.hasNext()) {
                        Tracks.Group trackGroup = (Tracks.Group) iterator.next();
                        // Show the height of the selected video track
                        if (trackGroup.getMediaTrackGroup().type == C.TRACK_TYPE_VIDEO && trackGroup.isSelected()) {
                            for (int i = 0; i < trackGroup.length; ++i) {
                                if (trackGroup.isTrackSelected(i)) {
                                    Format format = trackGroup.getTrackFormat(i);
                                    int width = format.width;
                                    // Shows automatic quality with the chosen height. For example,
                                    // a 1920x1080 track shows Auto (1080p).
                                    playerActivity.qualityText.setText("Auto (" + format.height + "p)");
                                    break;
                                }
                            }
                        }
                    }
                }
                playerActivity.watchlistEligible = true;
                playerActivity.playbackInfoView.setVisibility(View.VISIBLE);
                final ExoPlayer player = playerActivity.player;
                // The title comes from the current item's metadata, with title preferred over
                // displayTitle. If both are null, or there is no player or no item, the label
                // keeps its existing text.
                String text = null;
                if (player != null && player.getCurrentMediaItem() != null) {
                    final MediaMetadata mediaMetadata = player.getCurrentMediaItem().mediaMetadata;
                    final CharSequence title = mediaMetadata.title;
                    if (title != null) {
                        text = title.toString();
                    } else {
                        final CharSequence displayTitle = mediaMetadata.displayTitle;
                        if (displayTitle != null) {
                            text = displayTitle.toString();
                        }
                    }
                }
                if (text != null) {
                    playerActivity.titleText.setText(text);
                }
                // After four seconds, a RunnableDispatcher of kind 14 runs with this listener. The
                // Handler is bound to the looper of the thread that runs this callback.
                new Handler().postDelayed(new RunnableDispatcher(this, 14), 4000L);
                return;
            }
        }
    }
}
