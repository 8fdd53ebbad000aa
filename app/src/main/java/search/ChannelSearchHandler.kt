package search

import app.addguest.callbacks.TextChangeListener
import app.addguest.callbacks.TextWatcherRemover
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsActivity
import searchinput.QueryListener

/**
 * Written from its callers in AddGuestChannelsActivity's search: kind 6 is the source of the
 * search texts (a TextChangeListener on the search field, removed when the subscription ends),
 * kind 5 hands each text to [target], a function.
 */
class ChannelSearchHandler(val target: Any, val kind: Int) : ObservableOnSubscribe<String>, Consumer<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val activity = target as AddGuestChannelsActivity
        val watcher = TextChangeListener(activity, QueryListener { emitter.onNext(it) }, kind)
        activity.binding.emptyListBinding.etSearchQuery.addTextChangedListener(watcher)
        emitter.setCancellable(TextWatcherRemover(activity, watcher, kind))
    }

    override fun accept(value: String) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Unit).invoke(value)
    }
}
