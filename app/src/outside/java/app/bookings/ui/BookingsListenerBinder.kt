/*
 * a dispatches a refresh. f attaches a text watcher to the search field and passes registry.d a
 * TextWatcherRemover built on that same watcher instance.
 */
package app.bookings.ui

import app.addguest.callbacks.TextChangeListener
import app.addguest.callbacks.TextWatcherRemover
import me.daldelia.telnovel.modules.bookings.BookingsActivity

class BookingsListenerBinder(val activity: BookingsActivity) : w0.j_2, u3.e_2 {
    override fun a() {
        activity.viewModel.dispatch(BookingsEvents.DidUserRefresh)
    }

    override fun f(registry: u3.d_2) {
        val textWatcher = TextChangeListener(activity, registry, 1)
        activity.binding.searchLayout.searchEditText.addTextChangedListener(textWatcher)
        registry.d(TextWatcherRemover(activity, textWatcher, 1))
    }
}
