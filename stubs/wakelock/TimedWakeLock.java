// Plain stand-in for merged library internals (GMS wake lock).
package wakelock;

public class TimedWakeLock {
    public final Object lock = new Object();
    public String tag;
    public int holdCount;

    /**
     * Always false here, even after acquiring.
     */
    public boolean isHeld() {
        return false;
    }

    public void forceRelease() {
    }

    public void release() {
    }
}
