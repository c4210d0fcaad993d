/*
 * Tracks one connected browser client: its package, uid and pid (also packed into callbackInfo),
 * its callback messenger and a pending map. When the client's process dies, the service forgets
 * this client's connection.
 */
package app.session;

import android.os.IBinder;

import androidx.media3.session.legacy.MediaSessionManager;

import browser.ClientCallbacks;

import java.util.HashMap;

/** Holds information about a client of the {@link BrowserService}. */
public final class ClientRecord implements IBinder.DeathRecipient {

  public final BrowserService service;
  public final HashMap pending;
  public final String packageName;
  public final int uid;
  public final int pid;
  public final MediaSessionManager.RemoteUserInfo callbackInfo;
  public final ClientCallbacks callback;

    public ClientRecord(BrowserService service, final String packageName, final int uid, final int pid,
                 final ClientCallbacks callback) {
        this.service = service;
        pending = new HashMap();
        this.packageName = packageName;
        this.uid = uid;
        this.pid = pid;
        this.callbackInfo = new MediaSessionManager.RemoteUserInfo(packageName, uid, pid);
        this.callback = callback;
    }

    @Override
    public final void binderDied() {
        // binderDied arrives on a binder thread, so the removal is posted as a kind-0
        // SwitchRunnable to the service handler rather than done inline.
        service.handler.post(new SwitchRunnable(this, 0));
    }
}
