/*
 * Runs deferred work chosen by kind: kind 0 focuses a FixedKeyboardEditText target and then asks
 * the input method service to show its soft keyboard, while other kinds do nothing.
 */
package app.addguest.listeners

import android.content.Context
import android.view.inputmethod.InputMethodManager

import me.daldelia.telnovel.modules.addguest.views.FixedKeyboardEditText

/**
 * Runnable that performs one of several deferred actions on [target], chosen by [kind].
 */
class TaskRunner(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The cast throws if target is null or of another type.
                val editText = target as FixedKeyboardEditText
                editText.requestFocus()
                val inputMethodManager =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                // SHOW_IMPLICIT makes this an implicit request, not a forced one.
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
