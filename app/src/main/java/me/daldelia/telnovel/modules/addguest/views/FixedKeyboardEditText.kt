/*
 * Shows a deferred keyboard request. Callers set keyboardPending, and every window focus change
 * calls showPendingKeyboard, which posts a TaskRunner task when the field is focused.
 */
package me.daldelia.telnovel.modules.addguest.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.addguest.listeners.TaskRunner

class FixedKeyboardEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : AppCompatEditText(context, attributeSet) {

    var keyboardPending = false

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        this.showPendingKeyboard()
    }

    // Handles a pending keyboard request once the window has focus.
    fun showPendingKeyboard() {
        if (hasWindowFocus() && keyboardPending) {
            if (isFocused) {
                post(TaskRunner(this, 0))
            }
            // The request is dropped once the window has focus, even if the field itself is not
            // focused.
            keyboardPending = false
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
