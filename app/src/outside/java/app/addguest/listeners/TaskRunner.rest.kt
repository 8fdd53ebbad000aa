// The rest of app.addguest.listeners.TaskRunner (app/src/main/java/app/addguest/listeners/TaskRunner.kt
// holds its kind 0, the add-guest form's keyboard request): an R8 group of other libraries' tasks
// (emoji2 font loading, Facebook, Firebase, Material, activity recreation) merged into one class;
// not compiled. The lines stand as they were: the private loadFontsAndNotify, the imports, then the
// other branches of run()'s `when (kind)`.
    private fun loadFontsAndNotify() {
        // Runs kind 8. It casts the target to FontMetadataLoader and checks the callback under the
        // loader's lock, so it sees a callback that another thread cleared while holding that
        // lock.
        val loader = target as FontMetadataLoader
        synchronized(loader.lock) {
            // A null callback means no one is waiting for fonts, so nothing is fetched. The return
            // leaves the synchronized block and releases the lock.
            if (loader.callback == null) return
        }
        // Any throwable from fetching, building the typeface or onLoaded itself reaches the catch
        // below. The catch reports it through onFailed, and both paths end with cleanUp.
        try {
            val fetchFonts = loader.retrieveFontInfo()
            val statusCode = fetchFonts.resultCode
            if (statusCode == 2) {
                synchronized(loader.lock) {
                    // Do nothing.
                }
            }
            // Every nonzero status ends here, including 2 after its empty locked block. For
            // example, status 1 becomes the message "fetchFonts result is not OK. (1)", which
            // onFailed receives through the catch.
            if (statusCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
            }

            // Build the typeface and its emoji metadata
            val repository = try {
                // The two trace sections nest. The outer finally ends this one and the inner
                // finally ends the metadata one, so each beginSection is balanced even when
                // building throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                // Builds the typeface from the single fetched font info. A null typeface is
                // treated as failure two lines below.
                val typeface = TypefaceFactory.impl.createFromFontInfo(loader.context, arrayOf(fetchFonts), 0)
                // Maps the file behind the result's uri into a buffer. A null buffer means the
                // file could not be read.
                val byteBuffer = PriceFormatter.mapFile(loader.context, fetchFonts.uri)
                // Either piece missing aborts with "Unable to open file.", which goes to onFailed
                // through the catch.
                if (byteBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    // A try-finally yields the value of its try block, so this new
                    // MetadataRepository, built from the typeface and the metadata read from the
                    // buffer, becomes repository.
                    MetadataRepository(typeface, BookingDisplayHelper.read(byteBuffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock. If it was cleared since the first check,
            // the safe call skips notification without error.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(repository)
            }

            // cleanUp runs outside the lock, after the callback has been notified.
            loader.cleanUp()
        } catch (t: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(t)
            }
            // The failure path also cleans up, so the loader is released whether loading succeeded
            // or not.
            loader.cleanUp()
        }
    }

import deferred.DeferredTask
import emojidata.MetadataRepository
import guarded.GuardedTask
import keystore.KeyDataWriter
import keystore.KeyValues
import keystore.SerializableKeys
import display.BookingDisplayHelper
import checkin.CheckInEvent
import checkin.CheckInProcessor
import checkin.CheckInRequest
import emoji.FontMetadataLoader
import typeface.TypefaceFactory
import pricing.PriceFormatter
import crashguard.CrashGuard
import eventflush.EventFlusher
import viewtracking.ClickTracker
import viewtracking.ViewHierarchy
import viewtracking.ViewTracker
import viewutil.RootViewFinder
import sensitivity.SensitiveData
import compat.ActivityRecreateHelper
import compat.RecreateLifecycleCallbacks
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Trace
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import search.PendingRunnableHolder
import search.SearchEvent
import com.facebook.appevents.FlushReason
import com.facebook.login.DeviceAuthDialog
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator
import java.lang.ref.Reference
import java.util.Collections
import java.util.HashMap
import futures.TaskRunnable
import me.daldelia.telnovel.modules.boarding.BoardingActivity
import me.daldelia.telnovel.modules.session.SessionActivity

            /**
             * Kind 1 runs the deferred task with no CrashGuard check. Its exceptions propagate to
             * run()'s caller.
             */
            1 -> {
                val task = target as DeferredTask
                task.execute()
            }
            /**
             * Kind 2 flushes events for the given reason. It skips entirely while CrashGuard marks
             * EventFlusher as crashing, and it hands a throwable from the flush to CrashGuard
             * instead of rethrowing it.
             */
            2 -> {
                val flushReason = target as FlushReason
                if (CrashGuard.isCrashing(EventFlusher::class.java)) return
                try {
                    EventFlusher.flushNow(flushReason)
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(EventFlusher::class.java, throwable)
                }
            }
            /**
             * Kind 3 applies the same guard pattern to a GuardedTask: skipped while GuardedTask is
             * marked crashing, with failures handed to CrashGuard.
             */
            3 -> {
                val task = target as GuardedTask
                if (CrashGuard.isCrashing(GuardedTask::class.java)) return
                try {
                    task.execute()
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(GuardedTask::class.java, throwable)
                }
            }
            /**
             * Kind 4 writes a snapshot of pending key data. Under the holder's lock, and only
             * while the reference's mark is set, the map is copied and the mark is reset to false.
             * A later run therefore writes nothing until something marks it again.
             */
            4 -> {
                val o = target as SerializableKeys
                var copy: Map<String, String>? = null
                o.queuedSerializer.set(null)
                synchronized(o) {
                    if (o.keysReference.isMarked) {
                        val keyValues = o.keysReference.reference as KeyValues
                        synchronized(keyValues) {
                            // The HashMap is copied under keyValues' own lock. Later edits to
                            // keyData therefore never show up in the map that is written.
                            copy = Collections.unmodifiableMap(HashMap(keyValues.keyData))
                        }
                        o.keysReference.set(o.keysReference.reference, false)
                    }
                }
                // copy stays null when the mark was unset, and then nothing is written. The write
                // runs after both locks are released, with sessionStore's first element as the
                // string argument and its second as the writer.
                copy?.let {
                    (o.sessionStore.second as KeyDataWriter).writeKeyData(o.sessionStore.first as String, it, o.isInternal)
                }
            }
            /**
             * Kind 5 attaches click tracking to the clickable views under the tracked activity's
             * root view. Plain Exceptions inside are swallowed silently, while Errors and other
             * throwables reach CrashGuard.
             */
            5 -> {
                val tracker = target as ViewTracker
                if (CrashGuard.isCrashing(ViewTracker::class.java)) return
                try {
                    @Suppress("UNCHECKED_CAST")
                    val activityReference = tracker.activityReference as Reference<Activity>
                    try {
                        val rootView: View? = RootViewFinder.getRootView(activityReference.get())
                        val activity = activityReference.get()
                        // The reference is read twice. If the activity was collected, or no root
                        // view is found, the kind returns without attaching anything.
                        if (rootView == null || activity == null) {
                            return
                        }
                        for (view in ViewHierarchy.getClickableViews(rootView)) {
                            if (SensitiveData.isSensitive(view)) {
                                continue
                            }
                            val viewData = ViewHierarchy.getTextOf(view)
                            // Sensitive views were skipped above. The remaining views get a
                            // listener only when their text is 1 to 300 characters long, so an
                            // empty label or one of 301 characters gets none.
                            if (viewData.length in 1..300) {
                                ClickTracker.attachListener(view, rootView, activity.localClassName)
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(ViewTracker::class.java, throwable)
                }
            }
            /**
             * Kind 6 hands the processor to CheckInProcessor.processPending.
             */
            6 -> {
                val processor = target as CheckInProcessor
                CheckInProcessor.processPending(processor)
            }
            /**
             * Kind 7 passes the result of checking the request's payload to the request's own
             * callback, on the calling thread.
             */
            7 -> {
                val o = target as CheckInRequest
                val checkwriterfreerawdecoder = CheckInEvent.isValid(o.payload)
                o.resultCallback.onResult(checkwriterfreerawdecoder)
            }
            8 -> loadFontsAndNotify()
            /**
             * Kind 9 sets RESULT_OK with an intent naming BoardingActivity as the result data,
             * then finishes the session screen so the caller receives that result.
             */
            9 -> {
                val sessionActivity = target as SessionActivity
                sessionActivity.setResult(Activity.RESULT_OK, Intent(sessionActivity, BoardingActivity::class.java))
                sessionActivity.finish()
            }
            /**
             * Kind 10: when resumedCount is 0, it sets k and dispatches ON_PAUSE. ON_STOP follows
             * only when i is 0 and k is set, and then l is set.
             */
            10 -> {
                val owner = target as ProcessLifecycleOwner
                val resumedCount = owner.j
                val lifecycle = owner.n
                if (resumedCount == 0) {
                    owner.k = true
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.i == 0 && owner.k) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.l = true
                }
            }
            /**
             * Kind 11 asks the activity to rebuild its options menu.
             */
            11 -> {
                val activity = target as FragmentActivity
                activity.invalidateOptionsMenu()
            }
            /**
             * Kind 12 runs the pending runnable at most once. Clearing the reference afterwards
             * makes a repeated run do nothing.
             */
            12 -> {
                val holder = target as PendingRunnableHolder
                holder.pending?.run()
                holder.pending = null
            }
            /**
             * Kinds 13 to 18 each cast the target to one type and make a single call with it. A
             * target of any other type throws ClassCastException.
             */
            13 -> {
                val event = target as SearchEvent
                SearchEvent.dispatch(event)
            }
            14 -> {
                val initializer = target as WorkInitializer
                WorkInitializer.b(initializer)
            }
            15 -> {
                val layoutManager = target as CarouselLayoutManager
                CarouselLayoutManager.d(layoutManager)
            }
            16 -> {
                val editText = target as EditText
                DateSelector.j(editText)
            }
            17 -> {
                val orchestrator = target as MaterialBackOrchestrator
                orchestrator.startListeningForBackCallbacksWithPriorityOverlay()
            }
            18 -> {
                val dialog = target as DeviceAuthDialog
                dialog.m()
            }
            else -> {
                // Every kind not listed above recreates the target activity. An activity that is
                // already finishing is left alone.
                val activity = target as Activity
                if (activity.isFinishing) {
                    return
                }
                // From API 28 the platform recreate is used directly.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate()
                } else {
                    // On API 26 and 27 the reflective path needs relaunchMethod, while below 26 it
                    // does not; every version needs one of the stop methods. For example, on API
                    // 27 with relaunchMethod null, this path is skipped and the plain recreate at
                    // the end runs.
                    val needsRelaunch = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                    val relaunchMethod = ActivityRecreateHelper.relaunchMethod
                    if ((!needsRelaunch || relaunchMethod != null) &&
                        (ActivityRecreateHelper.stopCompatMethod != null || ActivityRecreateHelper.stopMethod != null)
                    ) {
                        try {
                            // The token and the main thread are read reflectively. If either is
                            // null, execution falls through to the plain recreate.
                            val token = ActivityRecreateHelper.tokenField.get(activity)
                            val activityThread =
                                if (token != null) ActivityRecreateHelper.mainThreadField.get(activity) else null
                            if (token != null && activityThread != null) {
                                val application = activity.application
                                // The lifecycle callbacks are registered before the relaunch. A
                                // kind 11 TaskRunnable holding them and the token is posted to the
                                // main handler.
                                val callbacks = RecreateLifecycleCallbacks(activity)
                                application.registerActivityLifecycleCallbacks(callbacks)
                                ActivityRecreateHelper.mainHandler.post(TaskRunnable(11, callbacks, token))
                                try {
                                    val usePendingTransactions =
                                        Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                                    // The `!!` below holds, because on API 26 and 27 the guard
                                    // above only lets this path run when relaunchMethod is
                                    // non-null.
                                    if (usePendingTransactions) {
                                        // Relaunch through the activity thread by reflection
                                        relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // Posting in finally hands the application and callbacks to a
                                    // kind 12 TaskRunnable even when the relaunch throws.
                                    ActivityRecreateHelper.mainHandler.post(TaskRunnable(12, application, callbacks))
                                }
                                // The return skips the plain recreate. A throwable anywhere on the
                                // reflective path is swallowed, and the plain recreate below runs
                                // instead.
                                return
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    // Plain recreate when the reflective path is unavailable or failed
                    activity.recreate()
                }
            }
