/*
 * Turns system volume callbacks into VolumeCommands for the owning session and runs them with
 * Util.postOrRun on the session handler: inline when already on its thread, otherwise posted.
 * Adjustments pass the direction with third argument 1, and absolute changes pass the level with
 * 0.
 */
package app.session;

import android.media.VolumeProvider;

import androidx.media3.common.util.Util;

import player.PlayerSession;
import player.VolumeCommand;

/**
 * A VolumeProvider that forwards volume changes to its session's handler.
 */
public final class VolumeProviderBasic extends VolumeProvider {

  public final PlayerSession owner;

  public VolumeProviderBasic(PlayerSession session, int volumeControl, int maxVolume, int currentVolume) {
    super(volumeControl, maxVolume, currentVolume);
    owner = session;
  }

  @Override
  public final void onAdjustVolume(int direction) {
    VolumeCommand command = new VolumeCommand(owner,direction, 1);
    Util.postOrRun(owner.handler, command);
  }

  @Override
  public final void onSetVolumeTo(int volume) {
    VolumeCommand command = new VolumeCommand(owner,volume, 0);
    Util.postOrRun(owner.handler, command);
  }
}
