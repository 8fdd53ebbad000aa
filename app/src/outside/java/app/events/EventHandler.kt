/*
 * Adapts one stored target object to several unrelated callback interfaces, and each override
 * casts target to the type it needs. Only subscribe reads kind. Kind 4, set by the View
 * constructor, attaches swipe detection to the view's touches. Any other kind hooks a text watcher
 * into an activity's layout. The other overrides ignore kind, so a target of the wrong type fails
 * with ClassCastException only when the mismatched method is called.
 */
package app.events

import android.util.Log
import android.view.GestureDetector
import android.view.View
import app.addguest.callbacks.TextChangeListener
import app.addguest.callbacks.TextWatcherRemover
import app.callbacks.ResultListener
import app.gestures.GestureTouchListener
import app.gestures.SwipeGestureListener
import app.list.holder.ChannelSelectorCallback
import app.reactive.EventSink
import app.reactive.EventSource
import app.sessions.SessionEvents
import app.sessions.SessionRecord
import app.tasks.TaskOutcome
import app.text.TextCharsets
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.realm.kotlin.internal.interop.DataInitializationCallback
import kotlin.jvm.internal.Ref
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsActivity
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

class EventHandler(val target: Any, val kind: Int) : EventListener.Factory, DataInitializationCallback, SuccessContinuation<Any?, TaskOutcome>, Transformer<SessionRecord, ByteArray>, EventSource, ResultListener {
    constructor(view: View) : this(view, 4)

    override fun onResult(value: Any?) {
        (target as ChannelSelectorCallback).invoke(value)
    }

    /**
     * Encodes the record to a string, logs it at debug level under the EventGDTLogger tag, and
     * returns the string's UTF-8 bytes.
     */
    override fun apply(event: SessionRecord): ByteArray {
        val sessionEventEncoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event: $sessionEventEncoded")
        return sessionEventEncoded.toByteArray(TextCharsets.UTF_8)
    }

    override fun subscribe(emitter: EventSink) {
        when (kind) {
            4 -> {
                val view = target as View
                val listener = SwipeGestureListener(emitter)
                val context = view.context
                val detector = GestureDetector(context, listener)
                view.setOnTouchListener(GestureTouchListener(detector))
            }
            else -> {
                val activity = target as AddGuestChannelsActivity
                val textWatcher = TextChangeListener(activity, emitter, 4)
                activity.binding.emptyListBinding.contentLayout.addTextChangedListener(textWatcher)
                // Registering the remover as the emitter's cancellable detaches this same watcher
                // from the layout when the subscription is cancelled.
                emitter.setCancellable(TextWatcherRemover(activity, textWatcher, 4))
            }
        }
    }

    /**
     * The incoming value is ignored; the returned task is already completed with target as its
     * result.
     */
    override fun then(value: Any?): Task<TaskOutcome> {
        return Tasks.forResult(target as TaskOutcome)
    }

    override fun create(call: Call): EventListener {
        return Util.a(target as EventListener, call)
    }

    override fun invoke() {
        (target as Ref.BooleanRef).element = true
    }
}
