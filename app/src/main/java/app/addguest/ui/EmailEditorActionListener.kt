/*
 * Handles the keyboard action of the email field: on Done it hides the soft keyboard and scrolls
 * the form to its end.
 */
package app.addguest.ui

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import me.daldelia.telnovel.modules.addguest.addguest.AddGuestActivity

class EmailEditorActionListener(
    val activity: AddGuestActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean =
        when (actionId) {
            // Only Done is consumed by returning true; any other action returns false, so the text
            // view's default handling still runs.
            EditorInfo.IME_ACTION_DONE -> {
                val input = activity.binding.emailField
                val imm =
                    input.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                imm.hideSoftInputFromWindow(input.windowToken, 0)
                activity.binding.scrollView.fullScroll(View.FOCUS_DOWN)
                true
            }
            else -> false
        }
}
