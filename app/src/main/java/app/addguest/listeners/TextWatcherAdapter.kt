package app.addguest.listeners

import textinput.TextChangeReceiver

import android.text.Editable
import android.text.TextWatcher

import me.daldelia.telnovel.modules.addguest.views.CustomEditTextView

/**
 * Adapter for the [TextWatcher] interface which allows us to pass a lambda function to
 * handle callbacks.
 *
 * For example,
 * ```kotlin
 * TextWatcherAdapter{ s -> doStuffWithNewString(s)}
 * ```
 *
 * [kind] selects what [target] is: 0 for a [CustomEditTextView], 1 for a lambda receiving
 * the new text, any other value for a [TextChangeReceiver] notified on each change.
 */
class TextWatcherAdapter(private val target: Any?, private val kind: Int) : TextWatcher {

    /**
     * Lambda form, using kind 1 so that afterTextChanged passes the new text to the lambda.
     */
    constructor(action: (s: String) -> Unit) : this(action, 1)

    override fun beforeTextChanged(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        when (kind) {
            // Kinds 0 and 1 react only after the change, in afterTextChanged.
            0, 1 -> {}
            else -> (target as TextChangeReceiver?)?.notifyTextChanged()
        }
    }

    override fun afterTextChanged(text: Editable?) {
        // Kinds other than 0 and 1 are handled only in onTextChanged.
        when (kind) {
            0 -> {
                // Whitespace-only text counts as having no text.
                val editTextView = target as CustomEditTextView
                editTextView.textState.setHasText(text.toString().trim().isNotEmpty())
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as (s: String) -> Unit
                // A null Editable reaches the lambda as an empty string.
                action.invoke(text?.toString() ?: "")
            }
        }
    }
}
