package app.addguest.listeners

import android.view.KeyEvent
import android.widget.TextView

import me.daldelia.telnovel.modules.addguest.views.CustomEditTextView

/**
 * OnEditorActionListener for [CustomEditTextView].
 *
 * Forwards the keyboard's action button to the configured [CustomEditTextView.onActionDone]
 * callback.
 *
 * Returns `true` (event consumed) if [CustomEditTextView.onActionDone] is set, `false`
 * otherwise to allow default handling.
 *
 * @see CustomEditTextView.onActionDone
 */
class EditorActionHandler(private val view: CustomEditTextView) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // The callback comes from the view given at construction, not the TextView passed in;
        // actionId and event are ignored, so every action triggers it.
        with(this.view) {
            getOnActionDone()?.let {
                it.invoke()
                return true
            }

            return false
        }
    }
}
