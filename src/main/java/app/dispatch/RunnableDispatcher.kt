/*
 * Runs one of several fixed actions on a single target when posted, choosing the action and the
 * target's expected type by the kind code given at construction; a kind that does not match the
 * target fails with ClassCastException at run time. Most kinds are one-line calls into the target.
 * A few carry their own logic: releasing a session reference once, counting down a latch,
 * recreating an activity through a reflective relaunch on older Android versions, tearing down a
 * video surface, dispatching process pause and stop events, and loading emoji font metadata into
 * its loader's callback.
 */
package app.dispatch

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivityAction
import androidx.activity.FullyDrawnExecutor
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.ProcessLifecycleState
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import com.galsara.live.tv.activity.ProfileActivity
import com.galsara.live.tv.activity.RadioActivity
import com.galsara.live.tv.activity.WriteArticleActivity
import com.galsara.live.tv.player.PlayerActivity
import com.galsara.live.tv.status.activity.ViewerActivity
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.timepicker.TimePickerComponent
import app.animation.Releasable
import app.callbacks.ActivityLifecycleCallbacks
import app.callbacks.ActivityLifecycleReflection
import app.callbacks.RefreshResultListener
import app.callbacks.PlaybackListener
import app.callbacks.TaskRegistry
import app.callbacks.ClientHolder
import app.callbacks.CountingLatch
import app.callbacks.ListenerState
import app.session.PostTask
import app.status.ImageStatusFragment
import app.status.SavedStatusFragment
import app.status.VideoStatusFragment
import app.ads.core.ResultState
import app.runner.PendingState
import app.runner.RequestHolder
import app.runner.TaskRunner
import app.runner.Stoppable
import app.dialog.DialogHolder
import app.control.Controller
import videosurface.VideoSurfaceHolder
import java.util.concurrent.ExecutionException

/** Runnable that performs one of several actions on [target], selected by [kind]. */
class RunnableDispatcher(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
 0 -> {
        val poster = target as HandlerPoster
        // The released flag makes this run only once: a second run skips releasing the session and
        // leaves the flag set.
        if (!poster.released) {
            poster.session?.release(poster.eventDispatcher)
            poster.sessionManager.preacquiredReferences.remove(poster)
            poster.released = true
        }
    }
 1 -> (target as CompletionHandler).complete(null)
 2 -> (target as Controller).update()
 // Kind 3 runs nothing, so posting it has no effect.
 3 -> {}
 4 -> (target as Releasable).release()
 5 -> (target as PlayerView).invalidate()
 6 -> {
        val activity = target as ProfileActivity
        activity.progressDialog.dismiss()
        activity.onBackPressed()
    }
 7 -> {
        val activity = target as RadioActivity
        try {
            // get() blocks the running thread until the controller future completes; both failure
            // paths below leave mediaController null and skip the UI setup.
            activity.mediaController = activity.controllerFuture.get()
            activity.mediaController.addListener(PlaybackListener(activity, 0))
            // The title, play button, update task and loading animation are only started when
            // playback is already running at connect time.
            if (activity.mediaController.isPlaying()) {
                activity.syncStationTitle()
                activity.playPauseButton.setImageResource(2131230993)
                activity.playPauseButton.setVisibility(View.VISIBLE)
                activity.handler.post(activity.updateTask)
                activity.loadingAnimation.playAnimation()
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
            activity.mediaController = null
        } catch (e: ExecutionException) {
            e.printStackTrace()
            activity.mediaController = null
        }
    }
 8 -> (target as WriteArticleActivity).onBackPressed()
 9 -> {
        val latch = target as CountingLatch
        synchronized(latch.lock) {
            // Each run decrements count under the lock. With count 1, a run takes it to 0 and
            // calls finish(); an extra run on a latch not yet done would take 0 to -1 and fail it.
            // Runs after done is true change nothing.
            if (!latch.done && --latch.count <= 0) {
                if (latch.count < 0) latch.fail(IllegalStateException()) else latch.finish()
            }
        }
    }
 10 -> {
        val holder = target as ClientHolder
        // The listener is built with code 8 and handed to the holder's registry rather than run
        // here.
        val action = RefreshResultListener(holder, 8)
        (holder.registry as TaskRegistry).register(action)
    }
 11 -> {
        val activity = target as Activity
        if (!activity.isFinishing) {
            // On Android P and later, recreate() is used directly; the reflective path below
            // applies only to older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activity.recreate()
            } else {
                val sdk = Build.VERSION.SDK_INT
                val legacyRelaunch = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                val relaunchMethod = ActivityLifecycleReflection.relaunchMethod
                // Reflection is skipped when O or O_MR1 lacks the relaunch method, or when neither
                // stop method was found; in both cases plain recreate() runs.
                val shouldSkipLegacy = (legacyRelaunch && relaunchMethod == null) ||
                    (ActivityLifecycleReflection.legacyStopMethod == null && ActivityLifecycleReflection.stopMethod == null)
                if (shouldSkipLegacy) {
                    activity.recreate()
                } else {
                    // Falls back to a plain recreate() when reflection data is missing or any step fails.
                    val relaunched = try {
                        val token = ActivityLifecycleReflection.tokenField.get(activity)
                        val activityThread = ActivityLifecycleReflection.mainThreadField.get(activity)
                        // Without the activity token or its thread object the relaunch cannot be
                        // invoked, so this yields false and the recreate() below runs.
                        if (token == null || activityThread == null) {
                            false
                        } else {
                            val application = activity.application
                            val callbacks = ActivityLifecycleCallbacks(activity)
                            // The callbacks are registered before either posted task and the
                            // relaunch call, and the same callbacks object is passed to both
                            // tasks.
                            application.registerActivityLifecycleCallbacks(callbacks)
                            val handler = ActivityLifecycleReflection.mainHandler
                            handler.post(PostTask(4, callbacks, token, false))
                            // Same test as legacyRelaunch: only O and O_MR1 go through the
                            // reflected method, while older releases call recreate() between the
                            // two posted tasks.
                            val relaunchInPlace = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                            try {
                                if (relaunchInPlace) {
                                    relaunchMethod.invoke(
                                        activityThread,
                                        token,
                                        null,
                                        null,
                                        0,
                                        false,
                                        null,
                                        null,
                                        false,
                                        false
                                    )
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                // Posted in finally so it is queued whether or not the relaunch
                                // call throws.
                                handler.post(PostTask(5, application, callbacks, false))
                            }
                            true
                        }
                    } catch (x: Throwable) {
                        false
                    }
                    if (!relaunched) {
                        activity.recreate()
                    }
                }
            }
        }
    }
 // Logs the call and clears the pending flag on the listener state.
 12 -> {
        Log.d(".DTGListener", "Runnable called")
        (target as ListenerState).pending = false
    }
 13 -> (target as DialogHolder).dismiss()
 // Hides the seek overlay of the activity held by the playback listener; the cast fails if that
 // activity is not a PlayerActivity.
 14 -> ((target as PlaybackListener).activity as PlayerActivity).seekOverlayLayout.setVisibility(View.GONE)
 15 -> ViewerActivity.onStatusDeleted(target as ViewerActivity)
 // Kinds 16 to 18 do the same for three fragment types: stop the swipe-refresh spinner and show a
 // short Refresh toast.
 16 -> {
        val fragment = target as ImageStatusFragment
        fragment.swipeRefresh.isRefreshing = false
        Toast.makeText(fragment.context, "Refresh", Toast.LENGTH_SHORT).show()
    }
 17 -> {
        val fragment = target as SavedStatusFragment
        fragment.swipeRefresh.isRefreshing = false
        Toast.makeText(fragment.context, "Refresh", Toast.LENGTH_SHORT).show()
    }
 18 -> {
        val fragment = target as VideoStatusFragment
        fragment.swipeRefresh.isRefreshing = false
        Toast.makeText(fragment.context, "Refresh", Toast.LENGTH_SHORT).show()
    }
 19 -> {
        val holder = target as VideoSurfaceHolder
        val surface = holder.surface
        // Players are detached from the surface before it is released, and only when a surface
        // exists. Both fields are then nulled, so a second run finds nothing to release.
        if (surface != null) for (listener in holder.listeners) listener.player.setSurface(null)
        holder.surfaceTexture?.release()
        surface?.release()
        holder.surfaceTexture = null
        holder.surface = null
    }
 20 -> {
        val pending = target as PendingState
        val job = pending.job
        if (job != null) {
            val state = job.state as ResultState
            // Only a job that is neither completed nor cancelled is cancelled; the result is
            // cleared in every case, including when there is no job.
            if (!state.completed && !state.cancelled) {
                job.cancel()
            }
        }
        pending.result = null
    }
 21 -> (target as Stoppable).stop()
 // Hands a new TaskRunner with code 0 to the runner's executor instead of running it on this
 // thread.
 22 -> { val runner = (target as RequestHolder).runner; runner.executor.execute(TaskRunner(runner, 0)) }
 23 -> (target as CarouselLayoutManager).requestLayout()
 24 -> {
        val executor = target as FullyDrawnExecutor
        // The stored runnable runs at most once: it is cleared after it returns, so a repeat run
        // of this kind does nothing.
        executor.runnable?.run()
        executor.runnable = null
    }
 25 -> ComponentActivityAction.run(target as ComponentActivityAction)
 26 -> loadEmojiMetadata()
 27 -> {
        val owner = target as ProcessLifecycleState
        val resumedCount = owner.resumedCounter
        val registry = owner.registry
        // Pause is checked first so one run can send both events: with both counters at 0 it sends
        // ON_PAUSE, sets pauseSent, then sends ON_STOP. ON_STOP is never sent unless pauseSent is
        // already true.
        if (resumedCount == 0) {
            owner.pauseSent = true
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (owner.startedCounter == 0 && owner.pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            owner.stopSent = true
        }
    }
 28 -> (target as Dialog).dismiss()
 else -> (target as TimePickerComponent).m()
        }
    }

    /**
     * Loads emoji metadata for the loader and reports to its callback. It calls onLoaded with the
     * built MetadataRepo on success and onFailed with the thrown error otherwise, calling
     * cleanUp() after either.
     */
    private fun loadEmojiMetadata() {
            val loader = target as androidx.emoji2.text.FontMetadataLoader
        synchronized(loader.lock) {
            // With no callback registered there is nothing to report, so loading is skipped and
            // cleanUp() is not called.
            if (loader.callback == null) {
                return
            }
        }
        try {
            val fontInfo = loader.retrieveFontInfo()
            val resultCode = fontInfo.resultCode
            if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                synchronized(loader.lock) {
                }
            }
            // Any result code other than OK, including font unavailable, throws here and reaches
            // onFailed through the outer catch.
            if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadataRepo = try {
                // The trace sections are nested and each endSection() sits in a finally, so the
                // trace stays balanced when typeface or buffer creation throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceCompat.createFromFontInfo(
                        loader.context,
                        null,
                        arrayOf(fontInfo),
                        Typeface.NORMAL
                    )
                val byteBuffer = TypefaceCompatUtil.mmap(loader.context, null, fontInfo.uri)
                // The font must both load as a typeface and memory-map; if either is missing, the
                // load fails.
                if (byteBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo.create(typeface, byteBuffer)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(loader.lock) {
                // The callback is read under the lock, so one that has been cleared concurrently
                // is skipped rather than invoked.
                loader.callback?.onLoaded(metadataRepo)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }
}
