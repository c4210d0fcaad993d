package app.dispatch;

import streaming.StreamHolder;

import mediasource.PlayerListener;

import app.ads.core.EntryTable;

import headers.HeaderCodec;
import headers.HeaderEntry;
import headers.HeaderFlags;
import headers.HeaderBlock;
import headers.StreamStatus;

import android.app.job.JobParameters;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;

import androidx.media3.ui.PlayerView;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import formats.TrackFormat;

import util.ParsingUtil;

public final class TaskRunner implements Runnable {

    /** Payloads pair a worker (`target`) with its input (`argument`); `kind` selects the task. */
    public final Object target;
    public final Object argument;
    public final int kind;

    public TaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HandlerPoster poster = (HandlerPoster) target;
                SessionManager dispatcher = poster.owner;
                if (dispatcher.prepareCount != 0) {
                    if (!poster.scheduled) {
                        dispatcher.playbackLooper.getClass();
                        formats.FormatInfo event = (formats.FormatInfo) argument;
                        poster.pending = dispatcher.acquireSession(
                                dispatcher.playbackLooper, poster.callback, event, false);
                        dispatcher.preacquiredReferences.add(poster);
                    }
                }
                return;
            }
            case 1: {
                support.ValueHolder holder = ((loader.LoaderTask) target).holder;
                loader.LoadChunk chunk = (loader.LoadChunk) argument;
                ((playlist.PlaylistBundle) ((loader.PlaylistSource) holder.value).tracker.bundles
                        .get(chunk.playlistUrl)).refresh(true);
                return;
            }
            case 2: {
                PlayerView view = (PlayerView) target;
                Bitmap value = (Bitmap) argument;
                return;
            }
            case 3: {
                playlist.PlaylistBundle s = (playlist.PlaylistBundle) target;
                s.loadPending = false;
                s.loadPlaylist((Uri) argument);
                return;
            }
            case 4: {
                MovieActivity activity = (MovieActivity) target;
                if (activity.movieAdapter.getItemCount() == 0) {
                    activity.headerLayout.setVisibility(View.VISIBLE);
                    String string = (String) argument;
                    if (!string.isEmpty()) {
                        String msg = "Searched Video ''" + string + "'' not found";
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
                int i = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            }
            case 6: {
                androidx.core.content.res.ResourcesCompat.FontCallback callback = (androidx.core.content.res.ResourcesCompat.FontCallback) target;
                callback.onFontRetrieved((Typeface) argument);
                return;
            }
            case 7: {
                ((util.ValueConsumer) target).accept(argument);
                return;
            }
            case 8: {
                PlayerListener playerListener = (PlayerListener) target;
                playerListener.handleSelection((selection.SelectionResult) argument);
                return;
            }
            case 9: {
                // Restores the App Check token kept in shared preferences
                appcheck.AppCheckClient client = (appcheck.AppCheckClient) target;
                String tag = (String) appcheck.AppCheckLog.LOGGER.tag;
                dependencies.LazyValue preferences = client.storage.preferences;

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
                if (storedToken != null) client.cachedToken = storedToken;

                ((TaskCompletionSource) argument).setResult(null);
                return;
            }
            case 10: {
                ((video.VideoSink) ((ListenerHolder) target).sink).handler.getClass();
                return;
            }
            case 11: {
                video.VideoEventDispatcher analyticsCollector = (video.VideoEventDispatcher) target;
                analyticsCollector.getClass();
                int sdkInt = ParsingUtil.sdkInt;
                engine.PlayerImpl player = analyticsCollector.listener.player;
                TrackFormat videoSize = player.videoSize = (TrackFormat) argument;
                engine.VideoSizeEvent event = new engine.VideoSizeEvent(videoSize);
                player.listeners.sendEvent(25, event);
                return;
            }
            case 12: {
                video.VideoEventDispatcher analyticsCollector = (video.VideoEventDispatcher) target;
                engine.CounterSet counters = (engine.CounterSet) argument;
                synchronized (counters) { /* empty */ }
                engine.RendererHolder eventDispatcher = analyticsCollector.listener;
                int sdkInt = ParsingUtil.sdkInt;
                analytics.EventCollector collector = eventDispatcher.player.analytics;
                analytics.EventStamp eventTime =
                        collector.createEventTime((mediasource.PeriodId) collector.queue.readingPeriod);
                collector.dispatch(eventTime, 1020, new engine.CountersEvent(eventTime, counters));
                return;
            }
            case 13: {
                videosurface.VideoSurfaceHolder videoSurfaceHolder = (videosurface.VideoSurfaceHolder) target;
                SurfaceTexture surfaceTexture = videoSurfaceHolder.surfaceTexture;
                Surface surface = videoSurfaceHolder.surface;
                SurfaceTexture surfaceTexture2 = (SurfaceTexture) argument;
                Surface surface2 = new Surface(surfaceTexture2);
                videoSurfaceHolder.surfaceTexture = surfaceTexture2;
                videoSurfaceHolder.surface = surface2;
                Iterator<engine.RendererHolder> it =
                        ((CopyOnWriteArrayList<engine.RendererHolder>) videoSurfaceHolder.listeners).iterator();
                while (it.hasNext()) {
                    it.next().player.setSurface(surface2);
                }
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                return;
            }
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
            case 19: {
                androidx.fragment.app.q_2 fragmentHost = (androidx.fragment.app.q_2) target;
                androidx.activity.G_2 dispatcherOwner = (androidx.activity.G_2) argument;
                int i = androidx.activity.n_2.M_3;
                androidx.activity.h_2 observer = new androidx.activity.h_2(dispatcherOwner, fragmentHost);
                fragmentHost.a.a(observer);
                return;
            }
            case 20: {
                core.ClientCore client = (core.ClientCore) target;
                auth.UserInfo user = (auth.UserInfo) argument;
                com.bumptech.glide.c_2.F(client.syncEngine != null, "SyncEngine not yet initialized");
                com.galsara.live.tv.player.PlaybackUtils.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid);
                core.SyncCoordinator syncEngine = client.syncEngine;
                boolean changed = !syncEngine.currentUser.equals(user);
                syncEngine.currentUser = user;
                if (changed) {
                    HashMap hashMap = syncEngine.pendingWriteTasks;
                    Iterator it = hashMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Iterator it2 = ((List) ((Map.Entry) it.next()).getValue()).iterator();
                        while (it2.hasNext()) {
                            ((TaskCompletionSource) it2.next()).setException(new errors.StoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    errors.ErrorCode.CANCELLED));
                        }
                    }
                    hashMap.clear();
                    local.LocalStore localStore = syncEngine.localStore;
                    List oldBatches = localStore.mutationQueue.allBatches();
                    localStore.switchUser(user);
                    local.Persistence persistence = localStore.persistence;
                    persistence.run("Start IndexManager", new local.StartTask(localStore, 0));
                    persistence.run("Start MutationQueue", new local.StartTask(localStore, 1));
                    List newBatches = localStore.mutationQueue.allBatches();
                    collections.ImmutableSet changedKeys = model.DocKey.EMPTY_SET;
                    Iterator it3 = Arrays.asList(oldBatches, newBatches).iterator();
                    while (it3.hasNext()) {
                        Iterator it4 = ((List) it3.next()).iterator();
                        while (it4.hasNext()) {
                            Iterator it5 = ((mutation.MutationBatch) it4.next()).mutations.iterator();
                            while (it5.hasNext()) {
                                changedKeys = changedKeys.insert(((mutation.Mutation) it5.next()).key);
                            }
                        }
                    }
                    syncEngine.emitChanges(localStore.documentReader.readDocuments(changedKeys), null);
                }
                remote.RemoteConnection remoteStore = syncEngine.remoteStore;
                if (remoteStore.networkEnabled) {
                    com.galsara.live.tv.player.PlaybackUtils.log(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.restartStreams();
                }
                return;
            }
            case 21: {
                com.google.firebase.storage.o_2 manager = (com.google.firebase.storage.o_2) target;
                Object key = argument;
                manager.getClass();
                Preconditions.checkNotNull(key);
                com.google.firebase.storage.k_2 owner = (com.google.firebase.storage.k_2) manager.d;
                synchronized (owner.a) {
                    ((HashMap) manager.c).remove(key);
                    ((ConcurrentLinkedQueue) manager.b).remove(key);
                    registry.ListenerRegistry.INSTANCE.remove(key);
                }
                return;
            }
            case 22: {
                local.LocalStore localStore = (local.LocalStore) target;
                ArrayList changesList = (ArrayList) argument;
                int size = changesList.size();
                int index = 0;
                while (index < size) {
                    Object item = changesList.get(index);
                    index++;
                    local.ViewChanges changes = (local.ViewChanges) item;
                    int targetId = changes.targetId;
                    collections.ImmutableSet added = changes.added;
                    EntryTable treeMapBackedTableTransactionRunner = localStore.referenceTable;
                    treeMapBackedTableTransactionRunner.getClass();
                    Iterator addedIterator = added.iterator();
                    while (true) {
                        collections.SetIterator cursor = (collections.SetIterator) addedIterator;
                        if (!((Iterator) cursor.inner).hasNext()) {
                            break;
                        }
                        model.DocKey key = (model.DocKey) cursor.next();
                        local.KeyReference reference = new local.KeyReference(key, targetId);
                        treeMapBackedTableTransactionRunner.byKey =
                                ((collections.ImmutableSet) treeMapBackedTableTransactionRunner.byKey).insert(reference);
                        treeMapBackedTableTransactionRunner.byTarget =
                                ((collections.ImmutableSet) treeMapBackedTableTransactionRunner.byTarget).insert(reference);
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
                        treeMapBackedTableTransactionRunner.byKey =
                                ((collections.ImmutableSet) treeMapBackedTableTransactionRunner.byKey).remove(reference);
                        treeMapBackedTableTransactionRunner.byTarget =
                                ((collections.ImmutableSet) treeMapBackedTableTransactionRunner.byTarget).remove(reference);
                    }
                    if (!changes.fromCache) {
                        SparseArray sparseArray = localStore.targets;
                        local.TargetInfo oldTarget = (local.TargetInfo) sparseArray.get(targetId);
                        com.bumptech.glide.c_2.F(oldTarget != null,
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
                        sparseArray.put(targetId, updatedTarget);
                        if (local.LocalStore.shouldPersist(oldTarget, updatedTarget, null)) {
                            localStore.targetStore.updateTarget(updatedTarget);
                        }
                    }
                }
                return;
            }
            case 23: {
                queue.MutationQueue mutationQueue = ((local.LocalStore) target).mutationQueue;
                com.google.protobuf.l_2 token = (com.google.protobuf.l_2) argument;
                mutationQueue.getClass();
                token.getClass();
                mutationQueue.lastToken = token;
                mutationQueue.persist();
                return;
            }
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
            case 25: {
                StreamHolder holder = (StreamHolder) target;
                HashMap hashMap2 = new HashMap();
                HeaderBlock block = (HeaderBlock) argument;
                Set set2;
                if (block.size == 0) {
                    set2 = Collections.EMPTY_SET;
                } else {
                    int count = block.size;
                    HashSet keys = new HashSet(count);
                    for (int i = 0; i < block.size; i++) {
                        byte[] bytes = block.keyAt(i);
                        keys.add(new String(bytes, 0));
                    }
                    set2 = Collections.unmodifiableSet(keys);
                }
                Iterator it7 = set2.iterator();
                while (it7.hasNext()) {
                    String str2 = (String) it7.next();
                    if (remote.StreamHeaders.LOGGED.contains(str2.toLowerCase(Locale.ENGLISH))) {
                        HeaderCodec codec = HeaderBlock.STRING_CODEC;
                        BitSet allowedChars = HeaderFlags.ALLOWED_CHARS;
                        hashMap2.put(str2, (String) block.get(new HeaderEntry(str2, codec)));
                    }
                }
                if (!hashMap2.isEmpty()) {
                    remote.ManagedStream stream = (remote.ManagedStream) holder.stream;
                    com.galsara.live.tv.player.PlaybackUtils.log(1, stream.getClass().getSimpleName(), "(%x) Stream received headers: %s", System.identityHashCode(stream), hashMap2);
                }
                return;
            }
            case 26: {
                StreamHolder holder = (StreamHolder) target;
                StreamStatus status = (StreamStatus) argument;
                boolean ok = status.isOk();
                remote.ManagedStream stream = (remote.ManagedStream) holder.stream;
                if (ok) {
                    com.galsara.live.tv.player.PlaybackUtils.log(1, stream.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(stream));
                } else {
                    com.galsara.live.tv.player.PlaybackUtils.log(2, stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", System.identityHashCode(stream), status);
                }
                com.bumptech.glide.c_2.F(stream.isStarted(), "Can't handle server close on non-started stream!");
                stream.close(remote.StreamState.Error, status);
                return;
            }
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
                    com.galsara.live.tv.player.PlaybackUtils.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                    connection.restartStreams();
                }
                return;
            }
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
