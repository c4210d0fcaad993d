// Plain stand-in for merged library internals (androidx AutoScrollHelper).
package autoscroll;

public class ScrollRamp {
    public long startTime;
    public long stopTime;
    public long lastTime;
    public float stopValue;
    public int rampDownDuration;
    public float velocity;

    public float valueAt(long time) {
        return 0f;
    }
}
