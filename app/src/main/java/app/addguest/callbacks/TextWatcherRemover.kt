/*
 * Implements RxJava's Cancellable, so calling cancel detaches the TextChangeListener from the
 * owner's search field. The owner is chosen by kind as in TextChangeListener, with 0 for events
 * and anything else for channels.
 */
package app.addguest.callbacks

import android.text.TextWatcher

import io.reactivex.functions.Cancellable

import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsActivity
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsActivity

/** Removes a [TextChangeListener] from the owner's search input on cancel. */
class TextWatcherRemover(
    val target: Any?,
    val watcher: TextWatcher,
    val kind: Int,
) : Cancellable {
    override fun cancel() {
        val owner = target
        val textWatcher = watcher
        when (kind) {
            // The watcher must be a TextChangeListener; any other TextWatcher makes the cast throw
            // ClassCastException.
            0 -> (owner as AddGuestEventsActivity).binding.emptyMessageLayout.etSearchQuery
                .removeTextChangedListener(textWatcher as TextChangeListener)
            else -> (owner as AddGuestChannelsActivity).binding.emptyListBinding.etSearchQuery
                .removeTextChangedListener(textWatcher as TextChangeListener)
        }
    }
}
