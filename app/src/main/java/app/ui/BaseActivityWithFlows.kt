/*
 * Base activity that connects its view model's channels and UI state flow to handlers bound to the
 * activity lifecycle. Errors go to ActivityEventHandler kind 0, network events to
 * UnauthorizedEventHandler, and uiState to ActivityEventHandler kind 1. networkEventChannel must
 * be assigned before observeState runs, because reading a lateinit property before assignment
 * throws.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import listeners.InjectOnContextListener
import me.daldelia.telnovel.data.network.RetrofitBuilder
import me.daldelia.telnovel.extension.onChange
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.base.UnauthorizedEventHandler

/**
 * Activity that observes the error, network and UI state flows of its view model.
 */
abstract class BaseActivityWithFlows : InjectedFlowsActivity() {

    /**
     * Network session events, handled by [UnauthorizedEventHandler].
     */
    lateinit var networkEventChannel: Channel<RetrofitBuilder.NetworkEvent>

    init {
        flowsInjected = false
        addContextListener(InjectOnContextListener(this, 3))
    }

    abstract fun getViewModel(): BaseViewModel

    abstract fun initObservers()

    /**
     * Observes [BaseViewModel.uiState] and delegate state management to the [ActivityEventHandler] class.
     */
    fun observeState() {
        val errors = getViewModel().errorChannel.receiveAsFlow()
        val activityLifecycle = lifecycle
        errors.onChange(activityLifecycle, lifecycleScope,
            ActivityEventHandler(this@BaseActivityWithFlows, 0))

        networkEventChannel.receiveAsFlow().onChange(activityLifecycle, lifecycleScope,
            UnauthorizedEventHandler(this@BaseActivityWithFlows, 0))

        // Subclass observers are set up after the error and network collectors start and before
        // uiState collection begins.
        initObservers()

        collectFlow(getViewModel().uiState, ActivityEventHandler(this@BaseActivityWithFlows, 1))
    }

    /**
     * Wraps function in a lambda, so any single-argument function can be collected with this
     * activity's lifecycle and scope.
     */
    fun collectFlow(flow: Flow<*>, function: (Any?) -> Any?) {
        flow.onChange(lifecycle, lifecycleScope) { function(it) }
    }
}
