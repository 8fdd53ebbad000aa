/*
 * Shows transient error and message rows inside a given parent. Each function inflates a
 * data-bound row, attaches it at once, and animates it in through a task run once after a delay on
 * its own timer. Error rows can also be dismissed by taps or upward swipes when a
 * CompositeDisposable is passed, and they hide on their own when no click callback is given.
 * onChange collects a Flow only while a lifecycle is at least STARTED.
 */
package me.daldelia.telnovel.extension

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.gesture.SwipeOnSubscribe
import app.tasks.DismissAction
import app.ui.binding.ItemDetailBinding
import app.ui.binding.TitleSubtitleBinding
import app.ui.helpers.AnimateHideTask
import app.ui.helpers.AnimateShowTask
import app.ui.helpers.InsetsListener
import app.ui.helpers.LayoutData
import bookings.filters.ui.ActionClickListener
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import me.daldelia.telnovel.R

/**
 * The activity must also be a LifecycleOwner: it is cast to one for the binding and for
 * lifecycleScope, and the cast throws ClassCastException otherwise.
 */
fun Activity.displayErrorLayout(parent: ViewGroup, errorMessage: String, description: String? = null, onClick: (() -> Unit)? = null, disposables: CompositeDisposable?) {
    val rowId = R.layout.item_detail
    val item = LayoutData(errorMessage, description, onClick)
    // Passing true attaches the row to parent immediately, so it is in the hierarchy before the
    // show task runs.
    val binding = DataBindingUtil.inflate<ItemDetailBinding>(layoutInflater, rowId, parent, true).apply {
        setItem(item)
        lifecycleOwner = this@displayErrorLayout as LifecycleOwner
        actionButton.setOnClickListener(ActionClickListener(this@displayErrorLayout, this, onClick, 2))
        row.setOnApplyWindowInsetsListener(InsetsListener(0))
    }
    val binded = binding.root
    // With null disposables, no tap or swipe handling is set up but the row is still shown;
    // disposing the passed composite stops the subscription added below.
    disposables?.run {
        // taps and upward swipes on the layout are handled by the dismiss action
        val clicks = RxView.clicks(binded)
        val swipeGesture = SwipeGesture.SWIPE_UP
        val swipes = io.reactivex.internal.operators.observable.a_2(SwipeOnSubscribe(binded))
        val gestures = io.reactivex.internal.operators.observable.h(
            Observable.merge<Any>(clicks, swipes),
            TimeUnit.SECONDS,
            Schedulers.computation()
        )
        add(gestures.subscribe(DismissAction(this@displayErrorLayout, binding, onClick, 6)))
    }
    animateShowDisplay(binded)

    // dismiss automatically if not provided callback
    if (onClick == null) {
        (this as LifecycleOwner).lifecycleScope.launch {
            // This uses the same 300 ms delay as the show task but its own timer; onClick is
            // always null here.
            animateHideDisplay(binding.root, onClick)
        }
    }
}

/**
 * Unlike displayErrorLayout, this sets up no tap or swipe handling and schedules no automatic
 * hide.
 */
fun Activity.displayMessageLayout(parent: ViewGroup, message: String, description: String? = null, onClick: (() -> Unit)? = null) {
    val rowId = R.layout.item_headline
    val item = LayoutData(message, description, onClick)
    val binding = DataBindingUtil.inflate<TitleSubtitleBinding>(layoutInflater, rowId, parent, true).apply {
        setItem(item)
        lifecycleOwner = this@displayMessageLayout as LifecycleOwner
        actionButton.setOnClickListener(ActionClickListener(this@displayMessageLayout, this, onClick, 3))
        container.setOnApplyWindowInsetsListener(InsetsListener(1))
    }
    val binded = binding.root
    animateShowDisplay(binded)
}

fun Activity.animateShowDisplay(view: View) {
    scheduleOnce("AnimateShowDisplay", AnimateShowTask(this, view))
}


fun Activity.animateHideDisplay(view: View, onClick: (() -> Unit)? = null) {
    scheduleOnce("AnimateHideDisplay", AnimateHideTask(this, view, onClick))
}

/**
 * Runs the task once, 300 ms later, on a new non-daemon Timer, and then cancels the timer so its
 * thread ends.
 */
private fun scheduleOnce(name: String, task: Runnable) {
    // The task runs on this timer's own background thread, not on the main thread.
    val timer = Timer(name, false)
    timer.schedule(object : TimerTask() {
        override fun run() {
            try {
                task.run()
            } finally {
                // Cancelling in finally ends the timer thread even when the task throws.
                timer.cancel()
            }
        }
    }, 300L)
}

/**
 * Collection restarts each time lifecycle returns to STARTED and stops below it; it ends when
 * scope is cancelled, or sooner through the returned Job.
 */
fun <T> Flow<T>.onChange(lifecycle: Lifecycle, scope: LifecycleCoroutineScope, action: (T) -> Unit): Job {
    return flowWithLifecycle(lifecycle)
        .onEach { action(it) }
        .launchIn(scope)
}
