// Plain stand-in for merged library internals (Firestore stream).
package remote;

public class ManagedStream {
    public boolean isStarted() {
        return false;
    }

    public void close(StreamState state, headers.StreamStatus status) {
    }
}
