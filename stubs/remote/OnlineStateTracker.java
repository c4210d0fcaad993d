// Plain stand-in for merged library internals (Firestore).
package remote;

public class OnlineStateTracker {
    public Object state;
}
