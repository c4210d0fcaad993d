package app.callbacks;

import android.app.AlertDialog;
import android.media.audiofx.AudioEffect;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.media3.common.AudioAttributes;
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
    public final int kind;
    public final AppCompatActivity activity;

    public PlaybackListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        int i = this.kind;
    }

    @Override
    public final void onPlayerError(final PlaybackException error) {
        switch (this.kind) {
            case 0: {
                RadioActivity radioActivity = (RadioActivity) this.activity;
                radioActivity.progressBar.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(radioActivity);
                builder.setMessage("Switch off/Restart your phone").setTitle("Network Connection failed").setIcon(2131231499);
                builder.create().show();
                return;
            }
            case 1: {
                LiveTVActivity liveTVActivity = (LiveTVActivity) this.activity;
                Toast.makeText(liveTVActivity, "Player Stopped! Play Again", Toast.LENGTH_SHORT).show();
                liveTVActivity.overlayLayout.setVisibility(View.VISIBLE);
                PlayerView playerView = liveTVActivity.playerView;
                playerView.showController();
                return;
            }
            default: {
                PlayerActivity playerActivity = (PlayerActivity) this.activity;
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
    public final void onPlaybackStateChanged(int n) {
        switch (this.kind) {
            case 0: {
                RadioActivity radioActivity = (RadioActivity) this.activity;
                if (n == 3) {
                    radioActivity.progressBar.setVisibility(View.GONE);
                } else if (n == 2) {
                    radioActivity.progressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                LiveTVActivity liveTVActivity = (LiveTVActivity) this.activity;
                if (n == 4) {
                    final InterstitialAd adLoader = liveTVActivity.adLoader;
                    if (adLoader != null) {
                        adLoader.show(liveTVActivity);
                    }
                } else if (liveTVActivity.player.getPlaybackState() == 3) {
                    UnmodifiableListIterator iterator = liveTVActivity.player.getCurrentTracks().getGroups().listIterator(0);
                    while (iterator.hasNext()) {
                        Tracks.Group trackGroup = (Tracks.Group) iterator.next();
                        // Show the height of the selected video track
                        if (trackGroup.getMediaTrackGroup().type == 2 && trackGroup.isSelected()) {
                            for (int i = 0; i < trackGroup.length; ++i) {
                                if (trackGroup.isTrackSelected(i)) {
                                    Format format = trackGroup.getTrackFormat(i);
                                    int width = format.width;
                                    liveTVActivity.selectedChannelView.setText(format.height + "p");
                                    break;
                                }
                            }
                        }
                    }
                }
                return;
            }
            default:
                if (n == 4) {
                    PlayerActivity playerActivity = (PlayerActivity) this.activity;
                    final InterstitialAd adLoader2 = playerActivity.adLoader;
                    if (adLoader2 != null) {
                        adLoader2.show(playerActivity);
                    }
                }
                return;
        }
    }

    @Override
    public final void onAudioSessionIdChanged(final int n) {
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
    public final void onTrackSelectionParametersChanged(final TrackSelectionParameters options) {
        int i = this.kind;
    }

    @Override
    public final void onIsPlayingChanged(final boolean b) {
        switch (this.kind) {
            case 0: {
                RadioActivity radioActivity = (RadioActivity) this.activity;
                radioActivity.shareButton.setVisibility(View.VISIBLE);
                if (b) {
                    radioActivity.progressBar.setVisibility(View.GONE);
                    radioActivity.shareButton.setImageResource(2131230993);
                    radioActivity.handler.post(radioActivity.updateTask);
                    LottieAnimationView animationView = radioActivity.loadingAnimation;
                    animationView.playAnimation();
                } else {
                    radioActivity.shareButton.setImageResource(2131230994);
                    radioActivity.handler.removeCallbacks(radioActivity.updateTask);
                    radioActivity.loadingAnimation.cancelAnimation();
                }
                return;
            }
            case 1:
                ((LiveTVActivity) (this.activity)).playerView.setKeepScreenOn(b);
                return;

            default:
                ((PlayerActivity) (this.activity)).playerView.setKeepScreenOn(b);
                if (!b) {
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
    public final void onPlaylistMetadataChanged(final MediaMetadata details) {
        int i = this.kind;
    }

    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters speed) {
        int i = this.kind;
    }

    @Override
    public final void onMediaMetadataChanged(final MediaMetadata details) {
        int i = this.kind;
    }

    @Override
    public final void onAvailableCommandsChanged(final Player.Commands commands) {
        int i = this.kind;
    }

    @Override
    public final void onCues(final CueGroup subtitles) {
        int i = this.kind;
    }

    @Override
    public final void onVolumeChanged(final float n) {
        int i = this.kind;
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize format) {
        int i = this.kind;
    }

    @Override
    public final void onSeekBackIncrementChanged(final long n) {
        int i = this.kind;
    }

    @Override
    public final void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int n) {
        int i = this.kind;
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(final int n) {
        int i = this.kind;
    }

    @Override
    public final void onPlayerErrorChanged(final PlaybackException error) {
        int i = this.kind;
    }

    @Override
    public final void onPlayerStateChanged(final boolean b, final int n) {
        int i = this.kind;
    }

    @Override
    public final void onSurfaceSizeChanged(final int n, final int n3) {
        int i = this.kind;
    }

    @Override
    public final void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
        int i = this.kind;
    }

    @Override
    public final void onTimelineChanged(final Timeline timeline, final int n) {
        int i = this.kind;
    }

    @Override
    public final void onRepeatModeChanged(final int n) {
        int i = this.kind;
    }

    @Override
    public final void onAudioAttributesChanged(final AudioAttributes settings) {
        int i = this.kind;
    }

    @Override
    public final void onDeviceVolumeChanged(final int n, final boolean b) {
        int i = this.kind;
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean b, final int n) {
        int i = this.kind;
    }

    @Override
    public final void onCues(final List list) {
        int i = this.kind;
    }

    @Override
    public final void onMediaItemTransition(final MediaItem entry, final int n) {
        int i = this.kind;
    }

    @Override
    public final void onEvents(final Player player, final Player.Events events) {
        int i = this.kind;
    }

    @Override
    public final void onPositionDiscontinuity(final int n) {
        int i = this.kind;
    }

    @Override
    public final void onSeekForwardIncrementChanged(final long n) {
        int i = this.kind;
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(final long n) {
        int i = this.kind;
    }

    @Override
    public final void onRenderedFirstFrame() {
        switch (this.kind) {
            case 0:
                break;

            case 1:
                ((LiveTVActivity) (this.activity)).pendingFlag = true;
                ((LiveTVActivity) (this.activity)).overlayLayout.setVisibility(View.VISIBLE);
                break;

            default: {
                PlayerActivity playerActivity = (PlayerActivity) this.activity;
                if (!playerActivity.watchlistEligible) {
                    UnmodifiableListIterator iterator = playerActivity.player.getCurrentTracks().getGroups().listIterator(0);
                    while (iterator.hasNext()) {
                        Tracks.Group trackGroup = (Tracks.Group) iterator.next();
                        // Show the height of the selected video track
                        if (trackGroup.getMediaTrackGroup().type == 2 && trackGroup.isSelected()) {
                            for (int i = 0; i < trackGroup.length; ++i) {
                                if (trackGroup.isTrackSelected(i)) {
                                    Format format = trackGroup.getTrackFormat(i);
                                    int width = format.width;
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
                String text = null;
                if (player != null && player.getCurrentMediaItem() != null) {
                    final MediaMetadata details = player.getCurrentMediaItem().mediaMetadata;
                    final CharSequence title = details.title;
                    if (title != null) {
                        text = title.toString();
                    } else {
                        final CharSequence displayTitle = details.displayTitle;
                        if (displayTitle != null) {
                            text = displayTitle.toString();
                        }
                    }
                }
                if (text != null) {
                    playerActivity.titleText.setText(text);
                }
                new Handler().postDelayed(new RunnableDispatcher(this, 14), 4000L);
                return;
            }
        }
    }
}
