/*
 * Watches edits to a search field. On each change it shows the owner's clear-query button when the
 * text is non-empty and hides it when the text is empty, then hands the whole text to the
 * QueryListener. Kind 0 expects an AddGuestEventsActivity and any other kind an
 * AddGuestChannelsActivity; the before and after hooks do nothing. TextWatcherRemover detaches it
 * using the same kind.
 */
package app.addguest.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsActivity
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsActivity

import searchinput.QueryListener

/** [TextWatcher] routing edits to the owner's clear button and the [QueryListener]. */
class TextChangeListener(
    val target: Any?,
    val listener: QueryListener,
    val kind: Int,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Only this hook reacts to edits, and a null sequence skips both the button update and the
     * listener call.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val owner = target
        when (kind) {
            0 -> {
                if (s != null) {
                    val query = s.toString()
                    if (query.isNotEmpty()) {
                        (owner as AddGuestEventsActivity).binding.emptyMessageLayout.btnCloseQuery.visibility = View.VISIBLE
                    } else {
                        (owner as AddGuestEventsActivity).binding.emptyMessageLayout.btnCloseQuery.visibility = View.GONE
                    }
                    // Empty text is passed on as well: deleting the last character hides the
                    // button and then sends "".
                    listener.onQuery(query)
                }
            }
            else -> {
                if (s != null) {
                    val query = s.toString()
                    if (query.isNotEmpty()) {
                        (owner as AddGuestChannelsActivity).binding.emptyListBinding.btnCloseQuery.visibility = View.VISIBLE
                    } else {
                        (owner as AddGuestChannelsActivity).binding.emptyListBinding.btnCloseQuery.visibility = View.GONE
                    }
                    listener.onQuery(query)
                }
            }
        }
    }
}
