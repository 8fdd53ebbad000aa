package me.daldelia.telnovel.extension

import android.os.Build
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import io.reactivex.Observable
import kotlin.math.abs

/**
 * Does nothing below Lollipop, so the image keeps its original colors there.
 */
fun ImageView.setTintColor(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // The wrapped drawable is set back on the view so the tint applies to what is actually
        // drawn.
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        wrappedDrawable.setTint(color)
        setImageDrawable(wrappedDrawable)
    }
}


/**
 * Returns an [Observable] that returns a value [SwipeGesture] everytime the [View]
 * detects you made gesture.
 *
 *
 * You are encouraged not to use this function alone, but to specify a [SwipeGesture] direction
 * as a argument of this method if you want to handle a specific gesture.
 * If you don't, by default, you will receive all gestures.
 *
 *
 * The thresholds are hardcoded.
 *
 *
 *
 * Examples of usage : get all Swipe Gesture
 *
 *
 *  privateView.getSwipeGestureObservable().subscribe { gesture ->
 *  // do what you want, you can handle each [SwipeGesture] case in a when structure.
 *
 *  when(gesture) {
 *
 *  SwipeGesture.SWIPE_RIGHT -> // do what you want if SwipeGesture.SWIPE_RIGHT
 *  SwipeGesture.SWIPE_LEFT -> // do what you want if SwipeGesture.SWIPE_LEFT
 *  }
 * }
 *
 *
 * Examples of usage : get a specific Swipe Gesture (here, SWIPE RIGHT)
 *
 *
 *  privateView.getSwipeGestureObservable(SWIPE_RIGHT).subscribe {
 *  // do what you want
 * }
 *
 * @param filterBy An optional [SwipeGesture] condition
 * @return An Observable that force the programmer to reactive programming
 */

fun View.getSwipeGestureObservable(filterBy: SwipeGesture? = null): Observable<SwipeGesture> = Observable.create { emitter ->
    class MyGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {

            // Compute Gesture between left, top and bottom of the view, on the ordinate and abscissa
            val diffY = e2?.y?.minus(e1?.y ?: 0F) ?: 0F
            // A missing event counts as 0 for both points, so a null e2 gives a diff of 0 and
            // never a swipe. For example, e1.x = 100 and e2.x = 170 give diffX = 70 > 60, a right
            // swipe if |velocityX| > 100.
            val diffX = e2?.x?.minus(e1?.x ?: 0F) ?: 0F

            // Minimum distance of 60 and minimum velocity of 100 to count as a swipe
            if (Math.abs(diffX) > 60 && Math.abs(velocityX) > 100) {
                if (diffX > 0) {
                    // With filterBy set, the let returns Unit, so the elvis never runs and only a
                    // matching gesture is emitted. With filterBy null, the elvis emits every
                    // gesture.
                    filterBy?.let { gesture ->
                        if (gesture == SwipeGesture.SWIPE_RIGHT) emitter.onNext(SwipeGesture.SWIPE_RIGHT)
                    } ?: emitter.onNext(SwipeGesture.SWIPE_RIGHT)

                } else {
                    filterBy?.let { gesture ->
                        if (gesture == SwipeGesture.SWIPE_LEFT) emitter.onNext(SwipeGesture.SWIPE_LEFT)
                    } ?: emitter.onNext(SwipeGesture.SWIPE_LEFT)

                }
            }

            // The horizontal and vertical checks are independent, so a diagonal fling can emit two
            // gestures.
            if (abs(diffY) > 60 && abs(velocityY) > 100) {
                if (diffY > 0) {
                    filterBy?.let { gesture ->
                        if (gesture == SwipeGesture.SWIPE_DOWN) emitter.onNext(SwipeGesture.SWIPE_DOWN)
                    } ?: emitter.onNext(SwipeGesture.SWIPE_DOWN)
                } else {
                    filterBy?.let { gesture ->
                        if (gesture == SwipeGesture.SWIPE_UP) emitter.onNext(SwipeGesture.SWIPE_UP)
                    } ?: emitter.onNext(SwipeGesture.SWIPE_UP)
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    // Each subscription sets its own touch listener, replacing any listener already on the view,
    // so only the latest subscriber gets gestures.
    val gestureDetector = GestureDetector(context, MyGestureListener())

    setOnTouchListener { view, event ->
        gestureDetector.onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return@setOnTouchListener false
    }

    emitter.setCancellable { setOnTouchListener(null) }

}
