package app.session;

import android.media.VolumeProvider;

import player.PlayerSession;
import player.VolumeCommand;

import threading.HandlerUtil;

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
    owner.getClass();
    VolumeCommand command = new VolumeCommand(owner,direction, 1);
    HandlerUtil.postOrRun(owner.handler, command);
  }

  @Override
  public final void onSetVolumeTo(int volume) {

    owner.getClass();
    VolumeCommand command = new VolumeCommand(owner,volume, 0);
    HandlerUtil.postOrRun(owner.handler, command);
  }
}
