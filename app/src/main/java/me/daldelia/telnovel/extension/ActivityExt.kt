/*
 * Shows slide-in message banners inflated into a parent view group. The error and generic variants
 * bind their text, pad the top for system bars, and dismiss on a button tap, a tap on the banner
 * or an upward swipe. showLayout and hideLayout each wait 300 ms on a one-shot timer thread, then
 * run a spring animation on the UI thread. Hiding removes the view and then fires the action
 * callback. Error banners without a callback hide themselves after four seconds.
 */
package me.daldelia.telnovel.extension

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.databinding.DataBindingUtil
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.schedule
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.daldelia.telnovel.R
import me.daldelia.telnovel.databinding.ErrorMessageLayoutBinding
import me.daldelia.telnovel.databinding.GenericMessageLayoutBinding

/**
 * Tap and swipe dismissal is wired only when swipeUpDisposable is non-null, and that disposable
 * owns the subscription.
 */
fun Activity.displayErrorLayout(parent: ViewGroup, errorMessage: String, actionMessage: String?, actionCallback: (() -> Unit)? = null, swipeUpDisposable: CompositeDisposable?) {
    val data = MessageLayoutData(description = errorMessage, btnLabel = actionMessage, action = actionCallback)
    val binding = DataBindingUtil.inflate<ErrorMessageLayoutBinding>(
        layoutInflater,
        R.layout.error_message_layout,
        parent,
        true
    )
    binding.data = data
    // The cast throws ClassCastException if the activity is not a LifecycleOwner.
    val owner = this@displayErrorLayout as LifecycleOwner
    binding.lifecycleOwner = owner
    binding.actionBtn.setOnClickListener { hideLayout(binding.root, actionCallback) }
    // The padding is read once, outside the listener, so each insets pass adds the top inset to
    // the original padding instead of piling onto earlier results.
    val errorTopPadding = binding.errorMessageLayout.paddingTop
    binding.errorMessageLayout.setOnApplyWindowInsetsListener { view, insets ->
        view.setPadding(view.paddingLeft, errorTopPadding + getTopInset(insets), view.paddingRight, view.paddingBottom)
        insets
    }
    // throttleFirst passes only the first tap or swipe in any 3-second window, so a tap followed
    // by a swipe starts one hide, not two.
    swipeUpDisposable?.add(
        RxView.clicks(binding.root)
            .mergeWith(binding.root.getSwipeGestureObservable(SwipeGesture.SWIPE_UP))
            .throttleFirst(3, TimeUnit.SECONDS)
            .subscribe {
                hideLayout(binding.root, actionCallback)
            }
    )

    showLayout(binding.root)

    // Hide layout if no actionCallback is provided
    if (actionCallback == null) {
        // The coroutine is tied to the activity lifecycle, so it is cancelled if the activity is
        // destroyed within the 4 seconds.
        owner.lifecycleScope.launch {
            delay(4000)
            runOnUiThread {
                // The check skips the auto-hide when the banner is already gone, for example after
                // the user dismissed it.
                if(binding.root.visibility == View.VISIBLE) {
                    hideLayout(binding.root, actionCallback)
                }
            }
        }
    }
}

/**
 * actionCallback is required here, so unlike error banners this one never hides on its own.
 */
fun Activity.displayGenericMessage(parent: ViewGroup, message: String, actionMessage: String?, actionCallback: () -> Unit, swipeUpDisposable: CompositeDisposable? = null) {
    val data = MessageLayoutData(description = message, btnLabel = actionMessage, action = actionCallback)
    val binding = DataBindingUtil.inflate<GenericMessageLayoutBinding>(
        layoutInflater,
        R.layout.generic_message_layout,
        parent,
        true
    )
    binding.data = data
    binding.lifecycleOwner = this@displayGenericMessage as LifecycleOwner
    binding.actionBtn.setOnClickListener { hideLayout(binding.root, actionCallback) }
    val genericTopPadding = binding.genericMessageLayout.paddingTop
    binding.genericMessageLayout.setOnApplyWindowInsetsListener { view, insets ->
        view.setPadding(view.paddingLeft, genericTopPadding + getTopInset(insets), view.paddingRight, view.paddingBottom)
        insets
    }
    swipeUpDisposable?.add(
        RxView.clicks(binding.root)
            .mergeWith(binding.root.getSwipeGestureObservable(SwipeGesture.SWIPE_UP))
            .throttleFirst(3, TimeUnit.SECONDS)
            .subscribe {
                hideLayout(binding.root, actionCallback)
            }
    )

    showLayout(binding.root)
}

@Suppress("deprecation")
private fun getTopInset(insets: WindowInsets): Int {
    // API 30 and above reads the system-bar inset; older versions use the deprecated
    // systemWindowInsetTop.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        insets.getInsets(WindowInsets.Type.systemBars()).top
    } else {
        insets.systemWindowInsetTop
    }
}

fun Activity.showLayout(view: View) {
    scheduleOnce("AnimateShowDisplay") {
        runOnUiThread {
            SpringAnimation(view, DynamicAnimation.TRANSLATION_Y, 0f).apply {
                // The banner starts above its resting place by its own height, for example -150
                // for a 150 px view. An unmeasured view with height 0 falls back to -200.
                setStartValue(-if(view.height == 0) 200f else view.height.toFloat())
                spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                spring.stiffness = SpringForce.STIFFNESS_LOW
                view.visibility = View.VISIBLE
                start()
            }
        }
    }
}

/**
 * Mirrors showLayout: the view springs from 0 up to minus its height (or -200 if unmeasured).
 */
fun Activity.hideLayout(view: View, actionCallback: (() -> Unit)?) {
    scheduleOnce("AnimateHideDisplay") {
        runOnUiThread {
            SpringAnimation(view, DynamicAnimation.TRANSLATION_Y,
                -if(view.height == 0) 200f else view.height.toFloat()
            ).apply {
                setStartValue(0f)
                spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                spring.stiffness = SpringForce.STIFFNESS_LOW
                start()
                // Runs when the animation ends. The view is removed and the callback fires only if
                // the view still has a parent, so a second hide on a removed view does not invoke
                // the callback again.
                addEndListener { _, _, _, _ ->
                    view.visibility = View.GONE
                    if (view.parent != null) {
                        (view.parent as ViewGroup).removeView(view)
                        actionCallback?.invoke()
                    }
                }
            }
        }
    }
}

/**
 * Runs block once, 300 ms later, on a new non-daemon Timer, and cancels the timer so its thread
 * ends.
 */
private fun scheduleOnce(name: String, block: () -> Unit) {
    val timer = Timer(name, false)
    // The task runs on the timer's own thread, which is why both callers wrap their work in
    // runOnUiThread.
    timer.schedule(300) {
        timer.cancel()
        block()
    }
}
