// Plain stand-in for merged library internals (Firestore remote store).
package remote;

public class RemoteConnection {
    public boolean networkEnabled;
    public Object onlineState;

    public void restartStreams() {
    }
}
