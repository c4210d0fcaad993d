// Plain stand-in for merged library internals (GMS task latch).
package app.callbacks;

public class CountingLatch {
    public final Object lock = new Object();
    public boolean done;
    public int count;

    public void fail(Throwable error) {
    }

    public void finish() {
    }
}
