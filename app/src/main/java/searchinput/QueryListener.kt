package searchinput

/**
 * Written from its caller, TextChangeListener, which hands it every text of a search field: the
 * search observable of the event and channel selectors (EventConsumer, ChannelSearchHandler)
 * emits it.
 */
fun interface QueryListener {
    fun onQuery(query: String)
}
