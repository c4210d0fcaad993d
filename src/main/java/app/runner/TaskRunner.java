/*
 * Runs one small callback chosen by an integer: the constructor stores a target object and a kind,
 * and run() casts the target to the type that kind expects and acts on it. The callbacks include
 * flushing and closing a socket writer, doubling a counter with compare-and-set, starting a
 * connection's reader, fragment and menu updates, an RPC timeout, and starting a delegate worker
 * only when its constraints hold. The caller must pair each kind with a target of the matching
 * type, or the cast throws ClassCastException. Any kind not listed, including negatives and values
 * above 21, falls to the default branch.
 */
package app.runner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ListenableWorker.Result.Failure;
import androidx.work.ListenableWorker.Result.Retry;
import androidx.work.Logger;
import androidx.work.Worker;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.logging.Level;

import appbar.MenuHost;
import com.google.common.util.concurrent.ListenableFuture;
import status.StatusHolder;
import text.Strings;
import widgets.DropDownHolder;
import workers.DelegateFutureListener;

/**
 * Runs one of several small callbacks; {@code kind} selects which one and
 * {@code target} is the object it acts on.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(); kinds 0 to 21 each have a case, and kind 10 does nothing.
     */
    public final int kind;
    /**
     * Cast in run() to whatever type the chosen kind needs, so its runtime type must match that
     * kind.
     */
    public final Object target;



    /**
     * Note the argument order: target comes first, then kind.
     */
    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every case ends in return, so no branch falls through into the next.
        switch (kind) {
            case 0: {
                ((EventQueue) target).drain();
                return;
            }
            case 1: {
                // Flush what is buffered, then close the sink and the socket;
                // every failure is reported to the connection.
                transport.SocketWriter socketWriter = (transport.SocketWriter) target;
                // Read before the try blocks so that each of the three catches can report its own
                // failure to the same connection.
                transport.Connection connection = socketWriter.connection;
                try {
                    stream.Sink sink = socketWriter.sink;
                    if (sink != null) {
                        stream.Buffer buffer = socketWriter.buffer;
                        long bufferedBytes = buffer.size;
                        // An empty buffer skips the write call, so a size of 0 never reaches the
                        // sink.
                        if (bufferedBytes > 0) sink.write(bufferedBytes, buffer);
                    }
                } catch (IOException e) {
                    connection.fail(e);
                }

                // Separate try blocks mean a failed flush still lets the sink and the socket
                // close, and connection.fail can be called up to three times in one run.
                try {
                    stream.Sink sink = socketWriter.sink;
                    if (sink != null) sink.close();
                } catch (IOException e) {
                    connection.fail(e);
                }

                try {
                    Socket socket = socketWriter.socket;
                    if (socket != null) socket.close();
                } catch (IOException e) {
                    connection.fail(e);
                }
                return;
            }
            case 2: {
                // Double the value, but only if nobody changed it in the meantime.
                counters.CounterTask task = (counters.CounterTask) target;
                long oldValue = task.savedValue;
                // For a saved value of 5 this gives 10; for -3 it gives max(-6, -3) = -3, and if
                // doubling wraps past Long.MAX_VALUE the negative product loses and the old value
                // is kept.
                long newValue = Math.max(2 * oldValue, oldValue);
                Counter counter = (Counter) task.counter;
                // The swap and the log happen only while the counter still holds savedValue; if
                // another thread changed it first, nothing happens.
                if (counter.value.compareAndSet(oldValue, newValue)) {
                    Counter.LOG.log(Level.WARNING, "Increased {0} to {1}", new Object[] { counter.name, newValue });
                }
                return;
            }
            case 3: {
                transport.Connection connection = (transport.Connection) target;
                // The read task is handed to the executor before the lock is taken, so it runs
                // outside this synchronized block.
                connection.executor.execute(connection.readTask);
                synchronized (connection.lock) {
                    // With the stream limit raised to Integer.MAX_VALUE under the lock,
                    // startPendingStreams can start the streams that were queued.
                    connection.maxConcurrentStreams = Integer.MAX_VALUE;
                    connection.startPendingStreams();
                }
                return;
            }
            case 4: {
                Worker worker = (Worker) target;
                try {
                    // Any Throwable from doWork is caught here, so it never propagates out of
                    // run().
                    worker.doWork();
                } catch (Throwable t) {
                }
                return;
            }
            case 5: {
                androidx.fragment.app.AnimationEndInfo info = (androidx.fragment.app.AnimationEndInfo) target;
                // The view transition in the container ends before the animation's special effect
                // is marked complete.
                info.container.endViewTransition(info.viewToAnimate);
                info.animationInfo.completeSpecialEffect();
                return;
            }
            case 6: {
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) target;
                // Passes the fragment's current dialog to its own onDismiss.
                dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            }
            case 7: {
                ((androidx.fragment.app.FragmentManagerInternals) target).execPendingActions(true);
                return;
            }
            case 8: {
                clearAndDeliver();
                return;
            }
            case 9: {
                ((state.Settable) target).setState(0);
                return;
            }
            case 10: {
                return;
            }
            case 11: {
                ((com.google.android.gms.common.api.internal.ApiConnection) target).handleConnected();
                return;
            }
            case 12: {
                com.google.android.gms.common.api.ApiClient client =
                        ((com.google.android.gms.common.api.internal.ApiConnection) ((com.google.android.gms.ads.AdRequest.Builder) target).client).client;
                client.disconnect(
                        client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 13: {
                ((com.google.android.gms.common.api.internal.ApiManagerCallback) target).callback.deliver(new StatusHolder(4));
                return;
            }
            case 14: {
                // Rebuild the panel menu while the menu batches its change notifications.
                MenuHost host = (MenuHost) target;
                Window.Callback callback = host.callback;
                Menu menu = host.getMenu();
                // When the menu is not a MenuBuilder, change notifications cannot be paused and
                // the rebuild runs without batching.
                MenuBuilder builder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (builder != null) builder.stopDispatchingItemsChanged();

                try {
                    menu.clear();
                    // If onCreatePanelMenu returns false, short-circuiting skips onPreparePanel;
                    // either call returning false clears the menu again, leaving it empty.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // In a finally block, so notifications resume even when a panel callback
                    // throws.
                    if (builder != null) builder.startDispatchingItemsChanged();
                }
                return;
            }
            case 15: {
                tracking.StateTracker tracker = (tracking.StateTracker) target;
                // Without observers the tracker is left unchanged.
                if (tracker.hasObservers()) tracker.update(tracking.LoadState.Initial, streams.StreamStatus.CLOSED);
                return;
            }
            case 16: {
                drawables.AnimatedDrawable drawable = (drawables.AnimatedDrawable) target;
                drawable.setRunning(true);
                // The drawable is marked running first so that the redraw requested here sees the
                // new state.
                drawable.invalidateSelf();
                return;
            }
            case 17: {
                delegateWork();
                return;
            }
            case 18: {
                DropDownHolder holder = (DropDownHolder) target;
                // The popup reference is cleared before the drawable state is refreshed.
                holder.popup = null;
                holder.drawableStateChanged();
                return;
            }
            case 19: {
                SearchView.SearchAutoComplete searchView = (SearchView.SearchAutoComplete) target;
                ((InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchView, 0);
                return;
            }
            case 20: {
                ((Toolbar) target).showOverflowMenu();
                return;
            }
            case 21: {
                TaskCompletionSource<Object> source = (TaskCompletionSource<Object>) target;
                // trySetException returns false when the task already has a result, so a response
                // that arrived first wins and nothing is logged.
                if (source.trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            default: {
                // Finds the layout's end icon, clicks it, then skips any pending drawable state
                // animation.
                View view = ((TextInputLayout) target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                view.jumpDrawablesToCurrentState();
            }
        }
    }

    // Takes the pending value under the lock, resets it, then delivers it.
    private final void clearAndDeliver() {
        Object pending;
        LiveData holder = (LiveData) target;
        // The value is read while holding the holder's monitor, but setValue runs after the lock
        // is released; LiveData requires setValue on the main thread.
        synchronized (holder) {
            pending = holder.getValue();
        }
        ((MutableLiveData) target).setValue(pending);
    }



    private final void delegateWork() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        // The delegate's class name comes from the worker's input data.
        String delegateClassName = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        // A null or empty class name ends the method early after logging an error and building a
        // failure result.
        if (TextUtils.isEmpty(delegateClassName)) {
            Logger.get().error("ConstraintTrkngWrkr",
                    "No worker to delegate to.");
            Failure result = new Failure();
            return;
        }

        if (worker.getDelegate() == null) {
            Logger.get().debug("ConstraintTrkngWrkr", "No worker to delegate to.");
            Failure result = new Failure();
            return;
        }
        // The WorkSpec is looked up by this worker's id in the WorkManager database; if it is
        // missing, the method ends early with a failure result.
        WorkSpec workSpec = WorkManagerImpl.getInstance(worker.getApplicationContext()).getWorkDatabase().workSpecDao().getWorkSpec(worker.getId().toString());
        if (workSpec == null) {
            Failure result = new Failure();
            return;
        }

        // The worker itself is passed to the tracker, which is then given this single WorkSpec to
        // track.
        constraints.WorkConstraintsTracker workConstraintsTracker = new constraints.WorkConstraintsTracker(worker.getApplicationContext(),
                worker.getTaskExecutor(), worker);
        workConstraintsTracker.replace(Collections.singletonList(workSpec));
        if (workConstraintsTracker.areAllConstraintsMet(worker.getId().toString())) {
            Logger.get().debug("ConstraintTrkngWrkr", Strings.concat("Constraints met for delegate ", delegateClassName));

            ListenableFuture innerFuture;
            try {
                innerFuture = worker.getDelegate().startWork();
                // The listener is given the delegate's future and runs on the worker's background
                // executor once that future completes.
                innerFuture.addListener(new DelegateFutureListener(worker, innerFuture), worker.getBackgroundExecutor());
            } catch (Throwable throwable) {
                Logger.get().debug("ConstraintTrkngWrkr", Strings.surround("Delegated worker ", delegateClassName,
                        " threw exception in startWork."), throwable);
                // isStopped is checked while holding the worker's monitor; a stopped worker leads
                // to a retry result, any other leads to a failure result.
                synchronized (worker) {
                    if (worker.isStopped()) {
                        Logger.get().debug("ConstraintTrkngWrkr", "Constraints were unmet, Retrying.");
                        Retry result = new Retry();
                    } else {
                        Failure result = new Failure();
                    }
                }
            }
        } else {
            Logger.get()
                    .debug("ConstraintTrkngWrkr", Strings.surround("Constraints not met for delegate ", delegateClassName, ". Requesting retry."));
            // Unmet constraints produce a retry result rather than a failure.
            Retry result = new Retry();
        }
    }
}
