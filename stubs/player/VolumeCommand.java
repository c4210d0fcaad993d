// Stand-in for media3-session's volume set/adjust task posted to the session's handler (package-private; unreached).
package player;

public final class VolumeCommand implements Runnable {
    public VolumeCommand(PlayerSession session, int value, int kind) {
    }

    @Override
    public void run() {
    }
}
