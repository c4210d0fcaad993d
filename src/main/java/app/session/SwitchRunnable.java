/*
 * Runs one small task, chosen by kind, against target, so a single Runnable class serves many
 * callers: session cleanup, playback position polling, scrollbar fading, database invalidation
 * checks, wake lock timeouts, ad listener notifications, reference cleanup, list auto-scroll and
 * channel lifecycle steps. The caller must pair each kind with a target of the type that case
 * casts to; otherwise run throws ClassCastException. Cases 1 and 17 repost this same instance, so
 * one object keeps polling or animating until its stop condition holds. Any kind outside 0 to 28
 * falls to the default, which treats target as a SubstreamTask.
 */
package app.session;

import adclient.AdEventListener;
import adclient.CompletionNotifier;
import adclient.FailureNotifier;
import adclient.NestedFailureNotifier;

import adcontent.ContentFetcher;
import adcontent.ThreadTask;

import adutil.AdLog;

import adoverlay.OverlayCallback;
import adoverlay.OverlayHost;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.collection.ArrayMap;
import androidx.media3.session.MediaController;

import autoscroll.AutoScroller;
import autoscroll.ScrollRamp;

import browser.ClientCallbacks;

import channel.BufferingStream;
import channel.CallbackHolder;
import channel.CallbackWrapper;
import channel.ChannelEndpoint;
import channel.ChannelManager;
import channel.EndpointHolder;
import channel.EndpointRef;
import channel.EndpointShutdown;
import channel.ManagerTask;
import channel.MessageReader;
import channel.RetryScheduler;
import channel.Substream;
import channel.SubstreamTask;
import channel.TaskHolder;
import channel.TransportHandle;

import com.galsara.live.tv.activity.RadioActivity;
import com.google.android.gms.internal.ads.zzbaa;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbmi;
import com.google.android.gms.internal.ads.zzbxa;

import iterablemap.EntryIterator;

import persistence.ObserverHolder;
import persistence.TableChangeTracker;

import query.RawQuery;

import references.ReferenceCleaner;

import rpc.CallCallback;
import rpc.CallStatus;

import scrollbar.ScrollbarController;

import sheet.SettleTracker;

import storage.DatabaseWrapper;

import stream.RequestTask;

import support.TrackedReference;
import support.ValueHolder;

import tasks.DeferredTask;

import tracing.TraceScope;
import tracing.Tracer;

import wakelock.TimedWakeLock;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/** A {@link Runnable} that dispatches on {@code kind} to one of several small tasks. */
public final class SwitchRunnable implements Runnable {
  /**
   * Selects the branch in run and is fixed at construction, so a reposted instance always repeats
   * the same task.
   */
  public final int kind;
  /**
   * The object the selected branch acts on; its required type depends on kind.
   */
  public final Object target;

  public SwitchRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Used by kind 6 when a timed wake lock's timeout fires. Under the lock's own monitor it
   * force-releases a lock that is still held. If the lock is still held after that, the hold count
   * is set to 1 so that one ordinary release drops it completely. A lock that is already released
   * is left alone.
   */
  private void releaseExpiredWakeLock() {
    TimedWakeLock wakeLock = ((TimedWakeLock) target);
    synchronized (wakeLock.lock) {
      if (wakeLock.isHeld()) {
        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
        wakeLock.forceRelease();
        if (!wakeLock.isHeld()) {
          return;
        }
        wakeLock.holdCount = 1;
        wakeLock.release();
      }
    }
  }

  /**
   * Used by kind 15. Returns without work when fetching is disabled, or when content is present
   * and up to date; otherwise it starts a fetch only when zzbet.zzb reads true. The fetch task is
   * created lazily under fetcher.lock and then reused, so repeated runs restart the same task.
   * Nothing happens when no main looper exists.
   */
  private void startContentFetch() {
    ContentFetcher fetcher = (ContentFetcher) target;
    if (fetcher.enabled) {
      if (fetcher.hasContent() && fetcher.isUpToDate()) {
        return;
      }
      if (((Boolean) zzbet.zzb.zze()).booleanValue()) {
        synchronized (fetcher.lock) {
          if (Looper.getMainLooper() != null) {
            if (fetcher.fetchTask == null) {
              fetcher.fetchTask = new zzbaa();
            }
            fetcher.fetchTask.zzd();
            AdLog.debug("start fetching content...");
          }
        }
      }
    }
  }

  /**
   * Collects column 0 of each modification-log row marked invalidated = 1; for rows with ids 2 and
   * 5 it returns {2, 5}. The cursor is closed in finally even when reading throws. The cleanup
   * statement runs only when at least one id was found, so an empty result causes no write.
   */
  public HashSet getInvalidatedTableIds() {
    HashSet ids = new HashSet();
    Cursor cursor = ((TableChangeTracker) target).database.query(new RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", false));

    try {
      while(cursor.moveToNext()) {
        ids.add(cursor.getInt(0));
      }
    } finally {
      cursor.close();
    }

    if (!ids.isEmpty())
    {
      ((TableChangeTracker) target).cleanupStatement.executeUpdate();
    }

    return ids;
  }

  @Override
  public void run() {
    switch(kind) {
      case 0: {
        // Kind 0 is posted by ClientRecord.binderDied and drops the dead client's connection,
        // which the service map keys by the binder of the client's callback messenger.
        ClientRecord record = (ClientRecord) target;
        BrowserService service = record.service;
        ArrayMap connections = service.connections;

        ClientCallbacks callback = record.callback;
        Messenger messenger = callback.messenger;
        connections.remove(messenger.getBinder());
        return;
      }
      case 1: {
        RadioActivity activity = (RadioActivity) target;
        MediaController controller = activity.mediaController;
        // Polling goes on only while a controller exists and is playing. Once playback stops or
        // the controller is gone, nothing is reposted and the loop ends until something posts it
        // again.
        if (controller!=null) {
          if(controller.isPlaying()) {
            // While disconnected, position 0 is shown instead of querying the controller.
            activity.showPosition(controller.isConnected()?controller.getCurrentPosition():0L);
            activity.handler.postDelayed( this , 1000);
          }
        }
        return;
      }
      case 2: {
        ScrollbarController controller = (ScrollbarController) target;
        ValueAnimator animator = controller.fadeAnimator;
        // State 1 cancels the running animation and then takes state 2's path: it switches to
        // state 3 and animates from the current animated value down to 0 over 500 ms, so the fade
        // starts from wherever the last animation stopped. Any other state leaves the scrollbar
        // alone.
        switch(controller.animationState) {
          case 1:
            animator.cancel();
            // fall through
          case 2:
            controller.animationState = 3;
            animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
            animator.setDuration(500L);
            animator.start();
            break;
          default:
        }
        return;
      }
      case 3: {
        return;
      }
      case 4: {
        ((DeferredTask) target).execute();
        return;
      }
      case 5: {
        // The read lock keeps the database from being closed while the log is read. It is released
        // in finally before observers are notified, so observer callbacks run without it.
        Lock readLock = ((TableChangeTracker) target).database.closeLock.readLock();
        Set invalidatedIds = null;
        readLock.lock();
        try {
          // Returns early when the tracker is not initialized; the finally block still unlocks.
          if (!((TableChangeTracker) target).ensureInitialized()) {
            return;
          }
          // The compare-and-set lets only one run consume a pending refresh request; a run that
          // finds the flag already false returns here.
          if (!((TableChangeTracker) target).pendingRefresh.compareAndSet(true, false)) {
            return;
          }
          // No refresh happens while the database is inside a transaction.
          if (((SQLiteDatabase) ((TableChangeTracker) target).database.openHelper.getDatabase().database).inTransaction()) {
            return;
          }
          DatabaseWrapper db;
          // With transactionalRefresh set, the read and the cleanup write share one transaction,
          // which is marked successful only if getInvalidatedTableIds returns without throwing.
          if (!((TableChangeTracker) target).database.transactionalRefresh) {
            invalidatedIds = getInvalidatedTableIds();
          }
          else {
            db = ((TableChangeTracker) target).database.openHelper.getDatabase();
            db.beginTransaction();
            try {
              invalidatedIds = getInvalidatedTableIds();
              db.setTransactionSuccessful();
            }
            finally {
              db.endTransaction();
            }
          }
        } catch (IllegalStateException e) {
          Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
        } catch (SQLiteException e) {
          Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
        }
        finally {
          readLock.unlock();
        }
        if (invalidatedIds != null && !invalidatedIds.isEmpty())
        {
          // Observers are notified while holding the observer map's monitor, so registration
          // changes cannot interleave with the iteration; each observer receives the whole id set.
          synchronized (((TableChangeTracker) target).observerMap)
          {
            EntryIterator it = (EntryIterator) ((TableChangeTracker) target).observerMap.iterator();
            while (it.hasNext())
            {
              ((ObserverHolder) ((Map.Entry) it.next()).getValue()).notifyByTableInvalidStatus(invalidatedIds);
            }
          }
        }
        return;
      }
      case 6: {
        releaseExpiredWakeLock();
        return;
      }
      case 7: {
        // Kinds 7 and 8 report a load failure with code 1 to the listener when one is set. A
        // RemoteException is logged and not rethrown, so the calling thread continues.
        AdEventListener listener = ((NestedFailureNotifier) target).owner.listener;

        if (listener!= null) {

          try {
            listener.onAdFailedToLoad(1);
          } catch (RemoteException e) {
            AdLog.warn("Could not notify onAdFailedToLoad event.", e);
          }
        }
        return;
      }
      case 8: {
        AdEventListener listener = ((FailureNotifier)target).listener;

          if (listener!=null) {
            try {
              listener.onAdFailedToLoad(1);
            } catch (RemoteException e) {
              AdLog.warn("Could not notify onAdFailedToLoad event.", e);
            }
          }
        return;
      }
      case 9: {
            // Reports completion with an empty list; remote errors are only logged.
            zzbmi listener = ((CompletionNotifier)target).listener;

        if (listener!=null) {

          try {
            listener.zzb(Collections.emptyList());
          } catch (RemoteException e) {
            AdLog.warn("Could not notify onComplete event.", e);
          }
        }
        return;
      }
      case 10: {
        // Here target itself is the listener, and a null target is skipped.
        zzbxa listener = ((zzbxa) target);
        if (listener!=null) {
          try {
            listener.zze(1);
          } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
          }
        }
        return;
      }
      case 11: {
        ReferenceCleaner cleaner = (ReferenceCleaner) target;
        // Blocks on the reference queue and cleans up each tracked reference as it is enqueued. It
        // never returns on its own, so this kind needs a dedicated thread. An interrupt is the
        // only exit, and the interrupt flag is restored before returning so the thread's owner can
        // see it.
        while (true) {
          try {
            while (true) {
              TrackedReference reference = (TrackedReference) ((ReferenceQueue) cleaner.queue).remove();
              cleaner.cleanUp(reference);
            }
          } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
          }
        }
      }
      case 12: {
        OverlayHost host = (OverlayHost) target;
        // The activity finishes only when a close was requested; otherwise this run does nothing.
        if (host.closeRequested) {
          host.activity.finish();
        }
        return;
      }
      case 13: {
        OverlayCallback callback = (OverlayCallback)target;
        callback.handle();
        return;
      }
      case 14: {
        Thread thread = Thread.currentThread();
        ThreadTask task = (ThreadTask) target;
        // The current thread is attached before execute, so the task is bound to the thread that
        // runs it.
        ThreadTask.attachThread(task, thread);
        task.execute();
        return;
      }
      case 15: {
        startContentFetch();
        return;
      }
      case 16: {
        SettleTracker tracker = (SettleTracker) target;
        // Resets the tracker's posted flag.
        tracker.posted = false;
        return;
      }
      case 17: {
        AutoScroller helper = (AutoScroller) target;

        // Each auto-scroll frame runs only while animating and reposts itself on the next
        // animation frame until stopped.
        if (helper.animating) {
          ScrollRamp ramp = helper.scroller;
          // On the first frame after a start, the ramp's start and last times become now, the stop
          // time becomes -1 (no stop requested) and stopValue becomes 0.5.
          if (helper.needsStart) {
            helper.needsStart = false;
            long start = AnimationUtils.currentAnimationTimeMillis();
            ramp.startTime = start;
            ramp.stopTime = -1L;
            ramp.lastTime = start;
            ramp.stopValue = 0.5F;
          }

          // Scrolling stops when a stop time was set and the ramp-down period after it has passed,
          // or whenever shouldAnimate returns false, whatever the ramp state.
          if ((ramp.stopTime > 0L)
              && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + (long)ramp.rampDownDuration || !helper.shouldAnimate()) {
            helper.animating = false;
          } else {
            View view = helper.target;
            // A single ACTION_CANCEL goes to the target view on the first scrolling frame, so the
            // view abandons the touch gesture it was tracking.
            if (helper.needsCancel) {
              helper.needsCancel = false;
              long downTime = SystemClock.uptimeMillis();
              MotionEvent cancelEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
              view.onTouchEvent(cancelEvent);
              cancelEvent.recycle();
            }

            if (ramp.lastTime == 0L) {
              throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            long now = AnimationUtils.currentAnimationTimeMillis();
            float value = ramp.valueAt(now);
            long elapsed = now - ramp.lastTime;
            ramp.lastTime = now;
            // The factor 4v - 4v² is 0 at v = 0 or 1 and peaks at 1 when v = 0.5. With 16 ms
            // elapsed and velocity 2, v = 0.5 gives a delta of 32, and v = 0.25 gives factor 0.75
            // and a delta of 24. The int cast truncates toward zero.
            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.velocity);
            helper.listView.scrollListBy(delta);

            view.postOnAnimation(this);
          }
        }
        return;
      }
      case 18: {
        return;
      }
      case 19: {
        RequestTask task = (RequestTask)target;

        try {
          // If tracing cannot begin, the task fails before any delivery.
          Tracer.begin();
        } catch(Throwable e) {
          task.fail(e);
          return;
        }

        TraceScope scope;
        try {
          scope = Tracer.scope;
          scope.getClass();
          MessageReader reader = task.reader;
          // While the reader is open, the pending delivery count is raised before deliver is
          // called; a closed reader leaves the count unchanged.
          if (!reader.isClosed())
          {
            reader.pendingDeliveries++;
            reader.deliver();
          }
        } catch (Throwable e) {
          try {
            Tracer.scope.getClass();
          } catch (Throwable closeError) {
            try {
              e.addSuppressed(closeError);
            } catch (Throwable suppressError) {
              task.fail(suppressError);
              return;
            }
          }
          task.fail(e);
          return;
        }

        try {
          scope.getClass();
        } catch (Throwable e) {
          task.fail(e);
        }
        return;
      }
      case 20: {
        ((CallbackHolder) target).callback.invoke();
        return;
      }
      case 21: {
        ((TaskHolder)target).task.execute();
        break;
      }
      case 22: {
        // The transport is captured before both shutdown fields are cleared, so the endpoint stops
        // referring to the pending shutdown and its transport before that transport is closed with
        // a CLOSED status.
        ChannelEndpoint endpoint = (ChannelEndpoint) ((EndpointRef) target).endpoint;
        TransportHandle transport = endpoint.shutdownTransport;
        endpoint.shutdownTask = null;
        endpoint.shutdownTransport = null;
        transport.shutdown(CallStatus.CLOSED.withDescription("InternalSubchannel closed transport due to address change"));
        return;
      }
      case 23: {
        ((ChannelManager) ((ValueHolder) target).value).enterIdle();
        return;
      }
      case 24: {
        ChannelManager manager = ((ManagerTask) target).manager;
        // The idle timer is cancelled on every run; a connection is requested only when the
        // manager is in use.
        manager.idleTimer.cancel();
        if (manager.inUse) {
          manager.balancer.requestConnection();
        }
        return;
      }
      case 25: {
        ChannelEndpoint endpoint = ((EndpointHolder) target).endpoint;
        CallStatus status = ChannelManager.SHUTDOWN_STATUS;
        EndpointShutdown shutdown = new EndpointShutdown(endpoint, status, 0);
        // The shutdown, carrying the manager's shutdown status, runs later on the endpoint's
        // executor rather than on this thread.
        endpoint.executor.execute(shutdown);
        return;
      }
      case 26: {
        RetryScheduler scheduler = (RetryScheduler) target;
        // pendingRetry is cleared before anything else, so no retry is recorded as scheduled when
        // retry runs; retry happens only while backoff is active.
        scheduler.pendingRetry = null;
        if (scheduler.backoffState.isActive()) {
          scheduler.retry();
        }
        return;
      }
      case 27: {
        ((CallCallback) ((CallbackWrapper) target).callback).onReady();
        return;
      }
      case 28: {
        BufferingStream stream = (BufferingStream) target;
        // A cancelled stream skips draining its buffer.
        if (!stream.cancelled) {
          stream.buffer.drain();
        }
        return;
      }
      default: {
        // Any kind outside 0 to 28 reaches this branch, which commits the task's substream to the
        // owning stream.
        SubstreamTask task = (SubstreamTask) target;
        BufferingStream stream = (BufferingStream) task.owner.stream;
        Substream substream = task.substream;
        stream.commit(substream);
      }
    }
  }

}
