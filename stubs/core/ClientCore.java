// Plain stand-in for merged library internals (Firestore client).
package core;

public class ClientCore {
    public SyncCoordinator syncEngine;
}
