// The rest of app.addguest.callbacks.TextChangeListener (app/src/main/java/app/addguest/callbacks/TextChangeListener.kt holds
// its add-guest kinds, 0 and the last one): the kinds for the other versions' Bookings and Channels
// screens and events fragment, which are not built (the program's own copies are). Not compiled; the
// lines stand as they were: the imports, then the other branches of its `when (kind)`.
import me.daldelia.telnovel.modules.bookings.BookingsActivity
import me.daldelia.telnovel.modules.channels.ChannelsActivity
import me.daldelia.telnovel.modules.events.EventsFragment

            1 -> {
                if (s != null) {
                    val query = s.toString()
                    if (query.isNotEmpty()) {
                        (owner as BookingsActivity).binding.searchBar.clearButton.visibility = View.VISIBLE
                    } else {
                        (owner as BookingsActivity).binding.searchBar.clearButton.visibility = View.GONE
                    }
                    listener.onQuery(query)
                }
            }
            2 -> {
                if (s != null) {
                    val query = s.toString()
                    if (query.isNotEmpty()) {
                        (owner as ChannelsActivity).binding.searchBar.clearButton.visibility = View.VISIBLE
                    } else {
                        (owner as ChannelsActivity).binding.searchBar.clearButton.visibility = View.GONE
                    }
                    listener.onQuery(query)
                }
            }
            3 -> {
                if (s != null) {
                    val query = s.toString()
                    if (query.isNotEmpty()) {
                        (owner as EventsFragment).binding.searchBar.clearButton.visibility = View.VISIBLE
                    } else {
                        (owner as EventsFragment).binding.searchBar.clearButton.visibility = View.GONE
                    }
                    listener.onQuery(query)
                }
            }
