/*
 * Runs one of thirteen unrelated actions chosen by job, casting awaitable to the type that action
 * needs, so a job paired with the wrong awaitable fails with ClassCastException inside run. Job 3
 * reposts itself each animation frame until scrolling stops, and job 5 blocks its thread until
 * interrupted. ScanFeedback posts job 0 to release its tone generator once the beep is over.
 */
package barcode

import activity.HostActivity
import android.media.ToneGenerator
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.view.menu.MenuBuilder
import appbar.ToolbarMenuHost
import binding.BoundLayout
import binding.WeakBindingRef
import com.google.android.gms.tasks.Tasks
import completions.TaggedCompletion
import continuations.TaggedContinuation
import installations.InstallationsClient
import io.realm.kotlin.internal.interop.gc.NativeObjectReference
import java.lang.ref.ReferenceQueue
import java.util.Date
import realtime.RealtimeConnector
import scroll.AutoScroller
import viewholders.ClickTarget

/**
 * Runnable whose action is selected by [job].
 */
class DispatchRunnable(@JvmField val awaitable: Any?, @JvmField val job: Int) : Runnable {

    override fun run() {
        when (job) {
            // ScanFeedback posts this 150 ms after starting a 150 ms tone, so the release matches
            // the tone's length.
            0 -> {
                val result = awaitable as ToneGenerator
                result.release()
            }
            1 -> {
                val result = awaitable as Runnable
                result.run()
            }
            2 -> {
                val result = awaitable as Exception
                throw RuntimeException(result)
            }
            3 -> {
                val scroller = awaitable as AutoScroller
                // Each frame while animating: optionally restart the ramp, stop once it has wound
                // down or shouldAnimate() refuses, otherwise scroll by a velocity-scaled step and
                // repost this runnable.
                if (scroller.animating) {
                    val needsReset = scroller.needsReset
                    val ramp = scroller.ramp
                    // A reset restarts the ramp at the current time with no stop time, so the
                    // first frame measures its elapsed time from zero.
                    if (needsReset) {
                        scroller.needsReset = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        ramp.startTime = now
                        ramp.stopTime = -1L
                        ramp.deltaTime = now
                        ramp.stopValue = 0.5f
                    }
                    // Stops only after stopTime was set and rampDown further milliseconds have
                    // passed, or when shouldAnimate() is false; no frame is posted after that.
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDown ||
                        !scroller.shouldAnimate()
                    ) {
                        scroller.animating = false
                    } else {
                        val needsCancel = scroller.needsCancel
                        val target = scroller.target
                        if (needsCancel) {
                            // A synthetic ACTION_CANCEL is sent once so the target drops any touch
                            // gesture in progress before programmatic scrolling begins; the event
                            // is then recycled.
                            scroller.needsCancel = false
                            val uptime = SystemClock.uptimeMillis()
                            val event = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            target.onTouchEvent(event)
                            event.recycle()
                        }
                        if (ramp.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        val value = ramp.valueAt(now)
                        val elapsed = now - ramp.deltaTime
                        ramp.deltaTime = now
                        // 4v − 4v² is 0 at v 0 or 1 and peaks at 1.0 when v is 0.5; e.g. elapsed
                        // 16 ms, v 0.5 and targetVelocityY 0.5 give 16 × 1.0 × 0.5 = 8 pixels,
                        // truncated by toInt().
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.targetVelocityY).toInt()
                        scroller.listView.scrollListBy(delta)
                        target.postOnAnimation(this)
                    }
                }
            }
            4 -> {
                synchronized(this) {
                    (awaitable as BoundLayout).pendingRebind = false
                }
                while (true) {
                    // poll() does not block and returns null once the queue is empty, which ends
                    // the drain.
                    val reference = BoundLayout.referenceQueue.poll() ?: break
                    if (reference is WeakBindingRef) {
                        reference.unregister()
                    }
                }
                val layout = awaitable as BoundLayout
                // A detached root has the shared attach listener removed and re-added, which keeps
                // a single registration; an attached root runs executePending() at once.
                if (!layout.root.isAttachedToWindow) {
                    val root = layout.root
                    val listener = BoundLayout.attachListener
                    root.removeOnAttachStateChangeListener(listener)
                    layout.root.addOnAttachStateChangeListener(listener)
                } else {
                    layout.executePending()
                }
            }
            5 -> {
                try {
                    while (true) {
                        // remove() blocks until a reference is enqueued, so this loop holds its
                        // thread indefinitely; every dequeued reference is cast to
                        // NativeObjectReference and its a() called.
                        val reference = (awaitable as ReferenceQueue<*>).remove()
                        (reference as NativeObjectReference).a()
                    }
                } catch (e: InterruptedException) {
                    // Interruption is the only exit; the interrupt flag is restored so code
                    // further up the stack still sees it.
                    Thread.currentThread().interrupt()
                    println("The FinalizerRunnable thread has been interrupted. Native resources cannot be freed anymore")
                }
            }
            6 -> {
                (awaitable as androidx.customview.widget.h).n(0)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = awaitable as androidx.lifecycle.A_2<Any?>
                // f is read and replaced with A_2.k while holding liveData.a, so a second run
                // reads A_2.k rather than the same value; g is called outside the lock.
                val pending = synchronized(liveData.a) {
                    val value = liveData.f
                    liveData.f = androidx.lifecycle.A_2.k
                    value
                }
                liveData.g(pending)
            }
            8 -> {
                // Only the two failures matched by exact message text are swallowed; any other
                // IllegalStateException or NullPointerException is rethrown.
                try {
                    HostActivity.superBackPressed(awaitable as HostActivity)
                } catch (e: IllegalStateException) {
                    if (!TextUtils.equals(e.message, "Can not perform this action after onSaveInstanceState")) {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (!TextUtils.equals(
                            e.message,
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"
                        )
                    ) {
                        throw e
                    }
                }
            }
            9 -> {
                val host = awaitable as ToolbarMenuHost
                val callback = host.windowCallback
                val menu = host.menu()
                val builder = menu as? MenuBuilder
                // Item-change dispatch is paused during the rebuild and restored in finally, even
                // if a callback throws.
                builder?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // If onCreatePanelMenu or onPreparePanel returns false, the menu is cleared
                    // again and stays empty; onPreparePanel is skipped once creation has failed.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    builder?.startDispatchingItemsChanged()
                }
            }
            10 -> {
                val connector = awaitable as RealtimeConnector
                // Nothing happens unless canConnect(); while the current time is before
                // backoffEnd, only a retry is scheduled.
                if (connector.canConnect()) {
                    val backoff = connector.metadata.backoffInfo()
                    if (Date(connector.clock.currentTimeMillis()).before(backoff.backoffEnd)) {
                        connector.scheduleRetry()
                    } else {
                        val installations = connector.installations as InstallationsClient
                        val idTask = installations.fetchId()
                        val tokenTask = installations.fetchToken()
                        // whenAllComplete waits for both the id and the token tasks whether they
                        // succeed or fail; the tag-11 completion then runs on the connector's
                        // executor once the connection task finishes either way.
                        val allComplete = Tasks.whenAllComplete(idTask, tokenTask)
                        val continuation = TaggedContinuation(connector, idTask, tokenTask, 4)
                        val executor = connector.executor
                        val connectionTask = allComplete.continueWithTask(executor, continuation)
                        Tasks.whenAllComplete(connectionTask)
                            .continueWith(executor, TaggedCompletion(11, connector, connectionTask))
                    }
                }
            }
            11 -> {
                val view = awaitable as View
                val animation = androidx.dynamicanimation.animation.h(view, 0.0f)
                // b gets the negated view height, or -200 when the height is 0 as it is before
                // layout; the view is made visible before d() is called.
                animation.b = -(if (view.height == 0) 200.0f else view.height.toFloat())
                animation.c = true
                animation.m.a(0.75f)
                animation.m.b(200.0f)
                view.visibility = View.VISIBLE
                animation.d()
            }
            else -> {
                // Every job value not matched above, including negatives, clears the view's click
                // listener.
                val result = awaitable as ClickTarget
                result.view.setOnClickListener(null)
            }
        }
    }

    override fun toString(): String {
        when (job) {
            1 -> {
                return (awaitable as Runnable).toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

}
