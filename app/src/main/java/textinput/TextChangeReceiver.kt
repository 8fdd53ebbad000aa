package textinput

/**
 * Written from its caller, TextWatcherAdapter, whose last kind tells one of these of every change
 * of a text (no such watcher is made by the add-guest screens).
 */
interface TextChangeReceiver {
    fun notifyTextChanged()
}
