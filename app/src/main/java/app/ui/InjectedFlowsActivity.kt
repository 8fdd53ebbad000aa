package app.ui

import androidx.activity.contextaware.OnContextAvailableListener
import kotlinx.coroutines.channels.Channel
import me.daldelia.telnovel.data.network.RetrofitBuilder

/**
 * Written from its callers, BaseActivityWithFlows and the screens built on it. The other versions
 * injected their screens from a component graph that is not in this tree; here the context
 * listener BaseActivityWithFlows adds (InjectOnContextListener) runs [inject] once the context is
 * there, and the screens' data comes from the program's own data layer (app.addguest.AddGuestServices).
 */
abstract class InjectedFlowsActivity : BaseToolbarActivity() {

    /** Set by BaseActivityWithFlows before its listener is added; true once [inject] has run. */
    var flowsInjected = false

    fun addContextListener(listener: OnContextAvailableListener) {
        addOnContextAvailableListener(listener)
    }

    /** Runs once per activity, when its context is available. */
    open fun inject() {
        injectDependencies()
    }

    /** What a screen reads from the data layer before onCreate. */
    open fun injectDependencies() {
    }
}
