package app.addguest.callbacks

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import me.daldelia.telnovel.modules.addguest.eventselector.AddGuestEventsActivity
import searchinput.QueryListener

/**
 * Written from its callers in AddGuestEventsActivity's search: kind 1 is the source of the search
 * texts (a TextChangeListener on the search field, removed when the subscription ends), kind 0
 * hands each text to [target], a function.
 */
class EventConsumer(val target: Any, val kind: Int) : ObservableOnSubscribe<String>, Consumer<Any?> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val activity = target as AddGuestEventsActivity
        val watcher = TextChangeListener(activity, QueryListener { emitter.onNext(it) }, 0)
        activity.binding.emptyMessageLayout.etSearchQuery.addTextChangedListener(watcher)
        emitter.setCancellable(TextWatcherRemover(activity, watcher, 0))
    }

    override fun accept(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Unit).invoke(value)
    }
}
