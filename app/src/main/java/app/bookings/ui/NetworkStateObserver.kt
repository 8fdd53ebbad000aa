/*
 * Turns each observed value into loading feedback on the add-guest channels screen. Every screen
 * value takes the single else branch, so the activity must be an AddGuestChannelsActivity and each
 * value a non-null NetworkState, or the casts throw.
 */
package app.bookings.ui

import androidx.lifecycle.Observer
import app.ui.BaseActivityWithFlows
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsActivity

class NetworkStateObserver(val activity: BaseActivityWithFlows, val screen: Int) : Observer<Any?> {

    override fun onChanged(newValue: Any?) {
        when (screen) {
            else -> {
                val networkState = newValue as NetworkState
                val addGuestChannelsActivity = activity as AddGuestChannelsActivity
                // Cleared before branching, so a pull-to-refresh spinner stops on every state,
                // including a new LOADING.
                addGuestChannelsActivity.binding.refreshLayout.isRefreshing = false
                when (networkState) {
                    NetworkState.LOADING -> {
                        // Shows the full loading indicator only while the list is empty, so
                        // existing items stay visible during a refresh.
                        if ((addGuestChannelsActivity.adapter.items as List<*>).isEmpty()) {
                            addGuestChannelsActivity.getViewModel().showLoading()
                        }
                    }
                    // LOADED and every other state hide the indicator alike.
                    NetworkState.LOADED -> addGuestChannelsActivity.getViewModel().hideLoading()
                    else -> addGuestChannelsActivity.getViewModel().hideLoading()
                }
            }
        }
    }

    companion object {
        private const val SCREEN_BOOKINGS = 0
        private const val SCREEN_CHANNELS = 1
    }
}
