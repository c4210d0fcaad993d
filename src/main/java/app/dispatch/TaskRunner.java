/*
 * Packs many small deferred jobs into one Runnable: the constructor stores an integer kind with a
 * target and an argument, and run() switches on the kind, casting both objects to the types that
 * branch expects. Branches cover DRM preacquisition, playlist loading, search result UI, job and
 * font callbacks, restoring a stored App Check token, video size and counter events, surface
 * swaps, provider wiring, executor wrappers that release permits or schedule the next task in
 * finally blocks, Firestore user, reachability and stream handling, and document reference
 * bookkeeping. A kind paired with objects of the wrong types fails with ClassCastException only
 * when run() executes.
 */
package app.dispatch;

import streaming.StreamHolder;

import mediasource.PlayerListener;

import app.ads.core.EntryTable;

import headers.HeaderCodec;
import headers.HeaderEntry;
import headers.HeaderBlock;
import headers.StreamStatus;

import android.app.job.JobParameters;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;

import androidx.media3.common.Format;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;

import formats.TrackFormat;

/**
 * Each instance runs exactly one job; its fields never change after construction. Any kind outside
 * 0 to 28, negative values included, falls to the default branch, which treats target as a permit
 * runner.
 */
public final class TaskRunner implements Runnable {

    /** Payloads pair a worker (`target`) with its input (`argument`); `kind` selects the task. */
    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * The constructor does not check kind or the types of target and argument; only run()
     * interprets them.
     */
    public TaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every case returns right after its work, so no branch falls through into the next.
        switch (kind) {
            // Preacquires a DRM session for the Format in argument only while the manager's
            // prepare count is nonzero and this reference has not been released; otherwise the job
            // ends with no effect. When a session is acquired, the reference is added to the
            // manager's preacquiredReferences list.
            case 0: {
                HandlerPoster poster = (HandlerPoster) target;
                SessionManager sessionManager = poster.sessionManager;
                if (sessionManager.prepareCount != 0) {
                    if (!poster.released) {
                        // getClass() throws NullPointerException on a null playback looper before
                        // acquireSession is reached.
                        sessionManager.playbackLooper.getClass();
                        Format format = (Format) argument;
                        poster.session = sessionManager.acquireSession(
                                sessionManager.playbackLooper, poster.eventDispatcher, format, false);
                        sessionManager.preacquiredReferences.add(poster);
                    }
                }
                return;
            }
            // Looks up the playlist bundle stored under the chunk's playlistUrl in the source's
            // tracker and refreshes it, passing true.
            case 1: {
                support.ValueHolder holder = ((loader.LoaderTask) target).holder;
                loader.LoadChunk chunk = (loader.LoadChunk) argument;
                ((playlist.PlaylistBundle) ((loader.PlaylistSource) holder.value).tracker.bundles
                        .get(chunk.playlistUrl)).refresh(true);
                return;
            }
            // Kind 2 does nothing; target and argument are ignored.
            case 2: {
                return;
            }
            // The pending flag is cleared before loadPlaylist runs, so it already reads false
            // while the load for the Uri in argument is under way.
            case 3: {
                playlist.PlaylistBundle bundle = (playlist.PlaylistBundle) target;
                bundle.loadPending = false;
                bundle.loadPlaylist((Uri) argument);
                return;
            }
            // Updates the search screen after a query. With an empty adapter the header is shown
            // and the title names the search text, so "abc" gives Searched Video ''abc'' not
            // found; the doubled apostrophes appear literally because this is plain concatenation,
            // not a format string. An empty search text gives the generic message instead, and a
            // null one throws at isEmpty. With any items the header is hidden. The loading dialog
            // is dismissed in both cases.
            case 4: {
                MovieActivity activity = (MovieActivity) target;
                if (activity.movieAdapter.getItemCount() == 0) {
                    activity.headerLayout.setVisibility(View.VISIBLE);
                    String searchText = (String) argument;
                    if (!searchText.isEmpty()) {
                        String msg = "Searched Video ''" + searchText + "'' not found";
                        activity.titleText.setText(msg);
                    } else {
                        activity.titleText.setText("Oops..!! No video found");
                    }
                } else {
                    activity.headerLayout.setVisibility(View.GONE);
                }
                AppUtils.dismissLoadingDialog();
                return;
            }
            case 5: {
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            }
            case 6: {
                // Hands the loaded Typeface from argument to the font callback on whatever thread
                // runs this task.
                androidx.core.content.res.ResourcesCompat.FontCallback callback = (androidx.core.content.res.ResourcesCompat.FontCallback) target;
                callback.onFontRetrieved((Typeface) argument);
                return;
            }
            case 7: {
                ((util.ValueConsumer) target).accept(argument);
                return;
            }
            case 8: {
                // Delivers the selection result from argument to the player listener.
                PlayerListener playerListener = (PlayerListener) target;
                playerListener.handleSelection((selection.SelectionResult) argument);
                return;
            }
            case 9: {
                // Restores the App Check token kept in shared preferences
                appcheck.AppCheckClient client = (appcheck.AppCheckClient) target;
                String tag = (String) appcheck.AppCheckLog.LOGGER.tag;
                dependencies.LazyValue preferences = client.storage.preferences;

                // Both preferences are read first; parsing is attempted only when the type and the
                // token are both present, so a lone key is simply ignored.
                String type = ((SharedPreferences) preferences.get()).getString(
                        "com.google.firebase.appcheck.TOKEN_TYPE", null);
                String token = ((SharedPreferences) preferences.get()).getString(
                        "com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                appcheck.StoredToken storedToken = null;
                if (type != null && token != null) {
                    try {
                        if (type == null) {
                            throw new NullPointerException("Name is null");
                        }
                        // The type string decides the token kind: "DEFAULT_APP_CHECK_TOKEN" gives
                        // 1, "UNKNOWN_APP_CHECK_TOKEN" keeps 2, and any other string throws
                        // IllegalArgumentException, which the catch below handles.
                        int tokenType = 2;
                        if (type.equals("DEFAULT_APP_CHECK_TOKEN")) {
                            tokenType = 1;
                        } else if (!type.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                            throw new IllegalArgumentException(
                                    "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType."
                                            .concat(type));
                        }
                        int ordinal = enums.PathUtils.ordinal(tokenType);
                        if (ordinal == 0) {
                            storedToken = appcheck.StoredToken.parseDefaultToken(token);
                        } else if (ordinal == 1) {
                            storedToken = appcheck.StoredToken.parseUnknownToken(token);
                        } else {
                            Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException e) {
                        Log.e(tag, strings.StringHelper.join(
                                "Failed to parse TokenType of stored token  with type [", type,
                                "] with exception: ").append(e.getMessage()).toString(), null);
                        ((SharedPreferences) preferences.get()).edit()
                                .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                                .remove("com.google.firebase.appcheck.TOKEN_TYPE")
                                .apply();
                    }
                }
                // A null parse result leaves any earlier cachedToken unchanged.
                if (storedToken != null) client.cachedToken = storedToken;

                ((TaskCompletionSource) argument).setResult(null);
                return;
            }
            case 10: {
                ((video.VideoSink) ((ListenerHolder) target).sink).handler.getClass();
                return;
            }
            // Stores the new video size on the player before sending event 25, so listeners that
            // read player.videoSize during the event see the new value.
            case 11: {
                video.VideoEventDispatcher analyticsCollector = (video.VideoEventDispatcher) target;
                analyticsCollector.getClass();
                engine.PlayerImpl player = analyticsCollector.listener.player;
                TrackFormat videoSize = player.videoSize = (TrackFormat) argument;
                engine.VideoSizeEvent event = new engine.VideoSizeEvent(videoSize);
                player.listeners.sendEvent(25, event);
                return;
            }
            case 12: {
                video.VideoEventDispatcher analyticsCollector = (video.VideoEventDispatcher) target;
                engine.CounterSet counters = (engine.CounterSet) argument;
                // The empty synchronized block takes and releases the counters' monitor, which
                // gives a happens-before edge with any thread that updated the counters while
                // holding the same lock, so this thread reads their latest values.
                synchronized (counters) { /* empty */ }
                engine.RendererHolder eventDispatcher = analyticsCollector.listener;
                analytics.EventCollector collector = eventDispatcher.player.analytics;
                // The event time is built for the queue's reading period, then the counters are
                // dispatched under event id 1020.
                analytics.EventStamp eventTime =
                        collector.createEventTime((mediasource.PeriodId) collector.queue.readingPeriod);
                collector.dispatch(eventTime, 1020, new engine.CountersEvent(eventTime, counters));
                return;
            }
            // Swaps the output surface: the new SurfaceTexture is wrapped in a fresh Surface, both
            // are stored, and every listener's player is pointed at it. Only after that are the
            // old texture and surface released, so no player is still set to a released surface;
            // on the first swap the old values are null and the release steps are skipped.
            case 13: {
                videosurface.VideoSurfaceHolder videoSurfaceHolder = (videosurface.VideoSurfaceHolder) target;
                SurfaceTexture surfaceTexture = videoSurfaceHolder.surfaceTexture;
                Surface surface = videoSurfaceHolder.surface;
                SurfaceTexture newSurfaceTexture = (SurfaceTexture) argument;
                Surface newSurface = new Surface(newSurfaceTexture);
                videoSurfaceHolder.surfaceTexture = newSurfaceTexture;
                videoSurfaceHolder.surface = newSurface;
                Iterator<engine.RendererHolder> listeners =
                        videoSurfaceHolder.listeners.iterator();
                while (listeners.hasNext()) {
                    listeners.next().player.setSurface(newSurface);
                }
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                return;
            }
            // A one-shot provider: delegate must still equal the EMPTY sentinel, so a second call
            // throws IllegalStateException. The callback is taken and cleared and the delegate set
            // under the provider's lock, then onProvided runs outside the lock; a null callback at
            // that point throws NullPointerException.
            case 14: {
                dependencies.OneShotProvider provider = (dependencies.OneShotProvider) target;
                providers.ValueProvider value = (providers.ValueProvider) argument;
                if (provider.delegate != dependencies.OneShotProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                providers.ProviderCallback observer;
                synchronized (provider) {
                    observer = provider.callback;
                    provider.callback = null;
                    provider.delegate = value;
                }
                observer.onProvided(value);
                return;
            }
            // Under the set's lock, a provider arriving before values exists is queued in pending;
            // once values exists, the provider is resolved right away through get() and its result
            // added.
            case 15: {
                dependencies.LazyProviderSet set = (dependencies.LazyProviderSet) target;
                providers.ValueProvider provider = (providers.ValueProvider) argument;
                synchronized (set) {
                    if (set.values == null) {
                        set.pending.add(provider);
                    } else {
                        set.values.add(provider.get());
                    }
                }
                return;
            }
            // Sets the thread priority and, when the config has one, the StrictMode policy on the
            // current thread before running the task. Nothing restores them afterwards, so both
            // stay in effect on that thread.
            case 16: {
                executors.ThreadConfig config = (executors.ThreadConfig) target;
                Runnable runnable = (Runnable) argument;
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            // Completes the future with the callable's value, or fails it with the thrown
            // Exception. Errors and other non-Exception throwables are not caught and leave the
            // future untouched.
            case 17: {
                Callable callable = (Callable) target;
                concurrency.FutureHolder holder = (concurrency.FutureHolder) argument;
                futures.BaseFuture future = (executors.DelegatingFuture) holder.future;
                try {
                    Object value = callable.call();
                    future.complete(value);
                } catch (Exception e) {
                    future.fail(e);
                }
                return;
            }
            // The finally block releases the executor's semaphore and then schedules the next task
            // even when the runnable throws; the exception still propagates out of run()
            // afterwards.
            case 18: {
                Runnable runnable = (Runnable) argument;
                executors.SequentialExecutor executor = (executors.SequentialExecutor) target;
                Semaphore semaphore = (Semaphore) executor.semaphore;
                try {
                    runnable.run();
                } finally {
                    semaphore.release();
                    executor.scheduleNext();
                }
                return;
            }
            // Adds an observer built from the back-press dispatcher and the activity to the
            // activity's lifecycle.
            case 19: {
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) target;
                androidx.activity.OnBackPressedDispatcher dispatcher = (androidx.activity.OnBackPressedDispatcher) argument;
                androidx.activity.BackInvokerObserver observer = new androidx.activity.BackInvokerObserver(dispatcher, activity);
                activity.getLifecycle().addObserver(observer);
                return;
            }
            // Handles a credential change. SyncEngine must be initialized, or hardAssert fails.
            // When the user differs, every pending waitForPendingWrites task fails with CANCELLED
            // and the map is cleared, the local store switches users and restarts its index
            // manager and mutation queue, and the documents touched by either user's mutation
            // batches are re-read and emitted. Streams restart whenever the network is enabled,
            // even when the user did not change.
            case 20: {
                core.ClientCore client = (core.ClientCore) target;
                auth.UserInfo user = (auth.UserInfo) argument;
                com.bumptech.glide.FirestoreUtil.hardAssert(client.syncEngine != null, "SyncEngine not yet initialized");
                com.bumptech.glide.FirestoreUtil.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid);
                core.SyncCoordinator syncEngine = client.syncEngine;
                // The comparison must happen before currentUser is overwritten on the next line;
                // reversed, it would always report no change.
                boolean changed = !syncEngine.currentUser.equals(user);
                syncEngine.currentUser = user;
                if (changed) {
                    HashMap pendingWriteTasks = syncEngine.pendingWriteTasks;
                    Iterator entries = pendingWriteTasks.entrySet().iterator();
                    while (entries.hasNext()) {
                        Iterator tasks = ((List) ((Map.Entry) entries.next()).getValue()).iterator();
                        while (tasks.hasNext()) {
                            ((TaskCompletionSource) tasks.next()).setException(new errors.StoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    errors.ErrorCode.CANCELLED));
                        }
                    }
                    pendingWriteTasks.clear();
                    local.LocalStore localStore = syncEngine.localStore;
                    // The batches are read once before switchUser and once after it, so keys from
                    // the previous user's pending writes and the new user's both enter
                    // changedKeys.
                    List oldBatches = localStore.mutationQueue.allBatches();
                    localStore.switchUser(user);
                    local.Persistence persistence = localStore.persistence;
                    persistence.run("Start IndexManager", new local.StartTask(localStore, 0));
                    persistence.run("Start MutationQueue", new local.StartTask(localStore, 1));
                    List newBatches = localStore.mutationQueue.allBatches();
                    // changedKeys starts empty and is reassigned on each insert, because insert
                    // returns a new set. For example, a write to document A by the old user and to
                    // B by the new one yield keys A and B, and both documents are re-read.
                    collections.ImmutableSet changedKeys = model.DocKey.EMPTY_SET;
                    Iterator batchLists = Arrays.asList(oldBatches, newBatches).iterator();
                    while (batchLists.hasNext()) {
                        Iterator batches = ((List) batchLists.next()).iterator();
                        while (batches.hasNext()) {
                            Iterator mutations = ((mutation.MutationBatch) batches.next()).mutations.iterator();
                            while (mutations.hasNext()) {
                                changedKeys = changedKeys.insert(((mutation.Mutation) mutations.next()).key);
                            }
                        }
                    }
                    syncEngine.emitChanges(localStore.documentReader.readDocuments(changedKeys), null);
                }
                remote.RemoteConnection remoteStore = syncEngine.remoteStore;
                if (remoteStore.networkEnabled) {
                    com.bumptech.glide.FirestoreUtil.log(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.restartStreams();
                }
                return;
            }
            case 21: {
                // Removes one listener key from the handler map, the listener queue and the global
                // registry. checkNotNull rejects a null key before any removal, and all three
                // removals run under the upload task's sync object.
                com.google.firebase.storage.TaskListenerImpl manager = (com.google.firebase.storage.TaskListenerImpl) target;
                Object key = argument;
                manager.getClass();
                Preconditions.checkNotNull(key);
                com.google.firebase.storage.UploadTask owner = (com.google.firebase.storage.UploadTask) manager.task;
                synchronized (owner.syncObject) {
                    ((HashMap) manager.handlerMap).remove(key);
                    ((ConcurrentLinkedQueue) manager.listenerQueue).remove(key);
                    registry.ListenerRegistry.INSTANCE.remove(key);
                }
                return;
            }
            // Applies view changes to the reference table. For each change, every added key gets a
            // (key, targetId) reference in both the by-key and by-target sets, each removed key is
            // first reported to the persistence reference delegate, and then its references are
            // dropped from both sets. The sets are reassigned on each insert and remove, since
            // both return new sets.
            case 22: {
                local.LocalStore localStore = (local.LocalStore) target;
                ArrayList changesList = (ArrayList) argument;
                // The size is read once, so the list must not shrink while the loop runs.
                int size = changesList.size();
                int index = 0;
                while (index < size) {
                    Object item = changesList.get(index);
                    index++;
                    local.ViewChanges changes = (local.ViewChanges) item;
                    int targetId = changes.targetId;
                    collections.ImmutableSet added = changes.added;
                    EntryTable referenceTable = localStore.referenceTable;
                    referenceTable.getClass();
                    Iterator addedIterator = added.iterator();
                    while (true) {
                        collections.SetIterator cursor = (collections.SetIterator) addedIterator;
                        // The loop ends when the wrapped iterator has no more elements, so hasNext
                        // is checked on cursor.inner, not on the cursor itself.
                        if (!((Iterator) cursor.inner).hasNext()) {
                            break;
                        }
                        model.DocKey key = (model.DocKey) cursor.next();
                        local.KeyReference reference = new local.KeyReference(key, targetId);
                        referenceTable.byKey =
                                ((collections.ImmutableSet) referenceTable.byKey).insert(reference);
                        referenceTable.byTarget =
                                ((collections.ImmutableSet) referenceTable.byTarget).insert(reference);
                    }
                    collections.ImmutableSet removed = changes.removed;
                    Iterator removedIterator = removed.iterator();
                    while (true) {
                        collections.SetIterator cursor = (collections.SetIterator) removedIterator;
                        if (!((Iterator) cursor.inner).hasNext()) {
                            break;
                        }
                        model.DocKey key = (model.DocKey) cursor.next();
                        localStore.persistence.referenceDelegate().removeReference(key);
                    }
                    Iterator releasedIterator = removed.iterator();
                    while (true) {
                        collections.SetIterator cursor = (collections.SetIterator) releasedIterator;
                        if (!((Iterator) cursor.inner).hasNext()) {
                            break;
                        }
                        model.DocKey key = (model.DocKey) cursor.next();
                        local.KeyReference reference = new local.KeyReference(key, targetId);
                        referenceTable.byKey =
                                ((collections.ImmutableSet) referenceTable.byKey).remove(reference);
                        referenceTable.byTarget =
                                ((collections.ImmutableSet) referenceTable.byTarget).remove(reference);
                    }
                    // Only changes that are not from cache update the target. The target must
                    // already be known, or hardAssert fails. The copy passes the current snapshot
                    // version in both version slots; per the assert message, this sets the
                    // limbo-free snapshot version. The copy always replaces the in-memory entry,
                    // but it is written to the target store only when shouldPersist approves the
                    // old and new pair.
                    if (!changes.fromCache) {
                        SparseArray targets = localStore.targets;
                        local.TargetInfo oldTarget = (local.TargetInfo) targets.get(targetId);
                        com.bumptech.glide.FirestoreUtil.hardAssert(oldTarget != null,
                                "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        model.VersionStamp version = oldTarget.snapshotVersion;
                        local.TargetInfo updatedTarget = new local.TargetInfo(
                                oldTarget.target,
                                oldTarget.targetId,
                                oldTarget.sequenceNumber,
                                oldTarget.purpose,
                                version,
                                version,
                                oldTarget.resumeToken,
                                oldTarget.expectedCount);
                        targets.put(targetId, updatedTarget);
                        if (local.LocalStore.shouldPersist(oldTarget, updatedTarget, null)) {
                            localStore.targetStore.updateTarget(updatedTarget);
                        }
                    }
                }
                return;
            }
            case 23: {
                // Both getClass() calls are null checks, so a null token throws before lastToken
                // is overwritten or anything is persisted.
                queue.MutationQueue mutationQueue = ((local.LocalStore) target).mutationQueue;
                com.google.protobuf.ByteString token = (com.google.protobuf.ByteString) argument;
                mutationQueue.getClass();
                token.getClass();
                mutationQueue.lastToken = token;
                mutationQueue.persist();
                return;
            }
            // Runs the task and schedules the runner's next task in finally, so the chain keeps
            // going even when a task throws.
            case 24: {
                Runnable runnable = (Runnable) argument;
                serial.SerialRunner runner = (serial.SerialRunner) target;
                runner.getClass();
                try {
                    runnable.run();
                } finally {
                    runner.scheduleNext();
                }
                return;
            }
            // Logs selected response headers. Each key's bytes are turned into a String with the
            // high byte 0, so each byte becomes one character in the range 0 to 255. The names go
            // into a set, and only those whose English-locale lower-case form is in the logged set
            // are kept. Locale.ENGLISH keeps case mapping the same on every device. An empty
            // block, or one with no matching names, logs nothing.
            case 25: {
                StreamHolder holder = (StreamHolder) target;
                HashMap loggedHeaders = new HashMap();
                HeaderBlock block = (HeaderBlock) argument;
                Set headerNames;
                if (block.size == 0) {
                    headerNames = Collections.EMPTY_SET;
                } else {
                    int count = block.size;
                    HashSet keys = new HashSet(count);
                    for (int i = 0; i < block.size; i++) {
                        byte[] bytes = block.keyAt(i);
                        keys.add(new String(bytes, 0));
                    }
                    headerNames = Collections.unmodifiableSet(keys);
                }
                Iterator names = headerNames.iterator();
                while (names.hasNext()) {
                    String name = (String) names.next();
                    if (remote.StreamHeaders.LOGGED.contains(name.toLowerCase(Locale.ENGLISH))) {
                        HeaderCodec codec = HeaderBlock.STRING_CODEC;
                        loggedHeaders.put(name, (String) block.get(new HeaderEntry(name, codec)));
                    }
                }
                if (!loggedHeaders.isEmpty()) {
                    remote.ManagedStream stream = (remote.ManagedStream) holder.stream;
                    com.bumptech.glide.FirestoreUtil.log(1, stream.getClass().getSimpleName(), "(%x) Stream received headers: %s", System.identityHashCode(stream), loggedHeaders);
                }
                return;
            }
            // Logs a normal close at level 1 and any other status at level 2. The stream must be
            // started, or hardAssert fails. Then it is closed in the Error state whatever the
            // status, even an OK one.
            case 26: {
                StreamHolder holder = (StreamHolder) target;
                StreamStatus status = (StreamStatus) argument;
                boolean ok = status.isOk();
                remote.ManagedStream stream = (remote.ManagedStream) holder.stream;
                if (ok) {
                    com.bumptech.glide.FirestoreUtil.log(1, stream.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(stream));
                } else {
                    com.bumptech.glide.FirestoreUtil.log(2, stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", System.identityHashCode(stream), status);
                }
                com.bumptech.glide.FirestoreUtil.hardAssert(stream.isStarted(), "Can't handle server close on non-started stream!");
                stream.close(remote.StreamState.Error, status);
                return;
            }
            // Streams restart only when the network is enabled and the reported reachability is
            // not already matched by the tracker state. REACHABLE is skipped when isSame(state, 2)
            // holds, and UNREACHABLE when isSame(state, 3) holds. So UNREACHABLE with
            // isSame(state, 3) leaves the streams alone, while any other combination restarts them
            // if the network is enabled.
            case 27: {
                remote.RemoteConnection connection = (remote.RemoteConnection) target;
                connection.getClass();
                remote.Reachability reachable = remote.Reachability.REACHABLE;
                remote.Reachability reachability = (remote.Reachability) argument;
                boolean isReachable = reachability.equals(reachable);
                remote.OnlineStateTracker tracker = (remote.OnlineStateTracker) connection.onlineState;
                if ((!isReachable || !enums.PathUtils.isSame(tracker.state, 2))
                        && ((!reachability.equals(remote.Reachability.UNREACHABLE)
                                || !enums.PathUtils.isSame(tracker.state, 3)) && connection.networkEnabled)) {
                    com.bumptech.glide.FirestoreUtil.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                    connection.restartStreams();
                }
                return;
            }
            // Completes the task with the callable's result. On an Exception the task fails with
            // it, and then the same exception is rethrown wrapped in RuntimeException, so the
            // failure reaches the task's listeners and also escapes run() to its caller.
            case 28: {
                TaskCompletionSource task = (TaskCompletionSource) target;
                Callable callable = (Callable) argument;
                try {
                    task.setResult(callable.call());
                } catch (Exception e) {
                    task.setException(e);
                    throw new RuntimeException(e);
                }
                return;
            }
            // Runs the task and releases one permit in finally, so a throwing task still frees its
            // permit before the exception propagates.
            default: {
                async.PermitRunner runner = (async.PermitRunner) target;
                runner.getClass();
                Runnable runnable = (Runnable) argument;
                try {
                    runnable.run();
                } finally {
                    runner.permits.release();
                }
                return;
            }
        }
    }
}
