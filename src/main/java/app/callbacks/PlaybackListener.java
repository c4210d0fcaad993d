package app.callbacks;

import android.app.AlertDialog;
import android.media.audiofx.AudioEffect;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galsara.live.tv.activity.RadioActivity;
import com.galsara.live.tv.player.LiveTVActivity;
import com.galsara.live.tv.player.PlayerActivity;

import ads.FullScreenAd;
import animation.PlayOption;
import app.dispatch.RunnableDispatcher;
import collections.ReadOnlyListIterator;
import compat.BaseActivity;
import compat.DialogParams;
import material.MaterialDialogBuilder;
import media.AudioSettings;
import media.MediaDetails;
import media.MediaEntry;
import media.OutputDeviceInfo;
import media.PlaybackError;
import media.PlaybackPosition;
import media.PlaybackSpeed;
import media.PlaybackTimeline;
import media.PlayerCommands;
import media.PlayerEvents;
import media.PlayerListener;
import media.StreamMetadata;
import media.TrackFormat;
import media.TrackGroupInfo;
import media.TrackList;
import media.TrackSelectionOptions;
import media.VideoFormat;
import player.PlaybackEngine;
import resources.ResourceUtils;
import subtitles.SubtitleGroup;

import java.util.List;

public final class PlaybackListener implements PlayerListener {
    public final int kind;
    public final BaseActivity activity;

    public PlaybackListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        int i = this.kind;
    }

    @Override
    public final void onPlayerError(final PlaybackError error) {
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
                playerView.i(playerView.h());
                return;
            }
            default: {
                PlayerActivity playerActivity = (PlayerActivity) this.activity;
                final MaterialDialogBuilder builder = new MaterialDialogBuilder(playerActivity, 2132018335);
                MaterialDialogBuilder titledBuilder = builder.withTitle("Oops! Video Error");
                titledBuilder.params.message = "Something went wrong..Please go back reload again to fix issue";
                titledBuilder.background = ResourceUtils.getDrawable(playerActivity, 2131230865);
                titledBuilder.withNeutralButton("more info", new DialogActionListener(2, builder, error));
                DialogDismissListener dismissListener = new DialogDismissListener(14);
                DialogParams params = titledBuilder.params;
                params.negativeButtonText = "Cancel";
                params.negativeButtonListener = dismissListener;
                titledBuilder.withPositiveButton("Retry", new DialogClickListener(this, 2));
                titledBuilder.showDialog();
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
                    final FullScreenAd adLoader = liveTVActivity.adLoader;
                    if (adLoader != null) {
                        adLoader.show(liveTVActivity);
                    }
                } else if (liveTVActivity.player.getPlaybackState() == 3) {
                    ReadOnlyListIterator iterator = liveTVActivity.player.getTracks().groups.listIterator(0);
                    while (iterator.hasNext()) {
                        TrackGroupInfo trackGroup = (TrackGroupInfo) iterator.next();
                        // Show the height of the selected video track
                        if (trackGroup.mediaGroup.type == 2 && trackGroup.isSelected()) {
                            for (int i = 0; i < trackGroup.length; ++i) {
                                if (trackGroup.selected[i]) {
                                    VideoFormat format = trackGroup.getFormat(i);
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
                    final FullScreenAd adLoader2 = playerActivity.adLoader;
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
    public final void onTrackSelectionOptionsChanged(final TrackSelectionOptions options) {
        int i = this.kind;
    }

    @Override
    public final void onIsPlayingChanged(final boolean b) {
        switch (this.kind) {
            case 0: {
                RadioActivity radioActivity = (RadioActivity) this.activity;
                radioActivity.playPauseButton.setVisibility(View.VISIBLE);
                if (b) {
                    radioActivity.progressBar.setVisibility(View.GONE);
                    radioActivity.playPauseButton.setImageResource(2131230993);
                    radioActivity.timerHandler.post(radioActivity.timerRunnable);
                    LottieAnimationView animationView = radioActivity.animationView;
                    animationView.H.add(PlayOption.PLAY_OPTION);
                    animationView.B.j();
                } else {
                    radioActivity.playPauseButton.setImageResource(2131230994);
                    radioActivity.timerHandler.removeCallbacks(radioActivity.timerRunnable);
                    radioActivity.animationView.a();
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
    public final void onStreamMetadata(final StreamMetadata metadata) {
        int i = this.kind;
    }

    @Override
    public final void onTracksChanged(final TrackList tracks) {
        int i = this.kind;
    }

    @Override
    public final void onPlaylistDetailsChanged(final MediaDetails details) {
        int i = this.kind;
    }

    @Override
    public final void onPlaybackSpeedChanged(final PlaybackSpeed speed) {
        int i = this.kind;
    }

    @Override
    public final void onMediaDetailsChanged(final MediaDetails details) {
        int i = this.kind;
    }

    @Override
    public final void onAvailableCommandsChanged(final PlayerCommands commands) {
        int i = this.kind;
    }

    @Override
    public final void onSubtitles(final SubtitleGroup subtitles) {
        int i = this.kind;
    }

    @Override
    public final void onVolumeChanged(final float n) {
        int i = this.kind;
    }

    @Override
    public final void onTrackFormatChanged(final TrackFormat format) {
        int i = this.kind;
    }

    @Override
    public final void onSeekBackIncrementChanged(final long n) {
        int i = this.kind;
    }

    @Override
    public final void onPositionDiscontinuity(final int n, final PlaybackPosition oldPosition, final PlaybackPosition newPosition) {
        int i = this.kind;
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(final int n) {
        int i = this.kind;
    }

    @Override
    public final void onPlayerErrorChanged(final PlaybackError error) {
        int i = this.kind;
    }

    @Override
    public final void onPlayerStateChanged(final int n, final boolean b) {
        int i = this.kind;
    }

    @Override
    public final void onSurfaceSizeChanged(final int n, final int n3) {
        int i = this.kind;
    }

    @Override
    public final void onOutputDeviceInfoChanged(final OutputDeviceInfo deviceInfo) {
        int i = this.kind;
    }

    @Override
    public final void onTimelineChanged(final PlaybackTimeline timeline, final int n) {
        int i = this.kind;
    }

    @Override
    public final void onRepeatModeChanged(final int n) {
        int i = this.kind;
    }

    @Override
    public final void onAudioSettingsChanged(final AudioSettings settings) {
        int i = this.kind;
    }

    @Override
    public final void onDeviceVolumeChanged(final int n, final boolean b) {
        int i = this.kind;
    }

    @Override
    public final void onPlayWhenReadyChanged(final int n, final boolean b) {
        int i = this.kind;
    }

    @Override
    public final void onSubtitleList(final List list) {
        int i = this.kind;
    }

    @Override
    public final void onMediaEntryTransition(final MediaEntry entry, final int n) {
        int i = this.kind;
    }

    @Override
    public final void onPlayerEvents(final PlayerEvents events) {
        int i = this.kind;
    }

    @Override
    public final void onDiscontinuityReason(final int n) {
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
                    ReadOnlyListIterator iterator = playerActivity.player.getTracks().groups.listIterator(0);
                    while (iterator.hasNext()) {
                        TrackGroupInfo trackGroup = (TrackGroupInfo) iterator.next();
                        // Show the height of the selected video track
                        if (trackGroup.mediaGroup.type == 2 && trackGroup.isSelected()) {
                            for (int i = 0; i < trackGroup.length; ++i) {
                                if (trackGroup.selected[i]) {
                                    VideoFormat format = trackGroup.getFormat(i);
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
                final PlaybackEngine player = playerActivity.player;
                String text = null;
                if (player != null && player.getCurrentEntry() != null) {
                    final MediaDetails details = player.getCurrentEntry().details;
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
