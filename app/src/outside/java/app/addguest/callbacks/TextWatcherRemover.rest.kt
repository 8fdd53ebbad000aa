// The rest of app.addguest.callbacks.TextWatcherRemover (app/src/main/java/app/addguest/callbacks/TextWatcherRemover.kt holds
// its add-guest kinds, 0 and the last one): the kinds for the other versions' Bookings and Channels
// screens and events fragment, which are not built (the program's own copies are). Not compiled; the
// lines stand as they were: the imports, then the other branches of its `when (kind)`.
import me.daldelia.telnovel.modules.bookings.BookingsActivity
import me.daldelia.telnovel.modules.channels.ChannelsActivity
import me.daldelia.telnovel.modules.events.EventsFragment

            1 -> (owner as BookingsActivity).binding.searchBar.searchInput
                .removeTextChangedListener(textWatcher as TextChangeListener)
            2 -> (owner as ChannelsActivity).binding.searchBar.searchInput
                .removeTextChangedListener(textWatcher as TextChangeListener)
            3 -> (owner as EventsFragment).binding.searchBar.searchInput
                .removeTextChangedListener(textWatcher as TextChangeListener)
