// Plain stand-in for merged library internals (Firestore).
package remote;

public enum StreamState {
    Error
}
