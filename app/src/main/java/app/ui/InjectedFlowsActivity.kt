package app.ui

import androidx.activity.contextaware.OnContextAvailableListener

/**
 * Written from its callers, BaseActivityWithFlows and the screens built on it. The other versions
 * injected their screens from a component graph that is not in this tree; here the context
 * listener BaseActivityWithFlows adds (InjectOnContextListener) sets the network event channel once
 * the context is there, and the screens' data comes from the program's own data layer
 * (app.addguest.AddGuestServices).
 */
abstract class InjectedFlowsActivity : BaseToolbarActivity() {

    /** Set by BaseActivityWithFlows before its listener is added; true once that listener has run. */
    var flowsInjected = false

    fun addContextListener(listener: OnContextAvailableListener) {
        addOnContextAvailableListener(listener)
    }

    /** What a screen reads from the data layer before onCreate (its ActivityInitializer calls it). */
    open fun injectDependencies() {
    }
}
