// Plain stand-in for merged library internals (unreached): stream state tracker.
package tracking;

public class StateTracker {
    public boolean hasObservers() {
        return false;
    }

    public void update(LoadState state, streams.StreamStatus status) {
    }
}
