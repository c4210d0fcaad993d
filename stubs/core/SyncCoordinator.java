// Plain stand-in for merged library internals (Firestore sync engine).
package core;

import java.util.HashMap;

public class SyncCoordinator {
    public auth.UserInfo currentUser;
    public final HashMap pendingWriteTasks = new HashMap();
    public local.LocalStore localStore;
    public remote.RemoteConnection remoteStore;

    public void emitChanges(Object changes, Object remoteEvent) {
    }
}
