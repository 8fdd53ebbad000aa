/*
 * Forwards connectivity changes to the bookings view model. It sends StateChangeEvent(8) on each
 * available network, and sends StateChangeEvent(0) on a loss only when the helper reports offline.
 */
package app.bookings.ui

import android.net.ConnectivityManager
import android.net.Network
import me.daldelia.telnovel.modules.bookings.BookingsActivity

class BookingsNetworkCallback(val activity: BookingsActivity) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        activity.viewModel.onEvent(StateChangeEvent(8))
    }

    override fun onLost(network: Network) {
        // A lost network may leave another connection up, so the helper decides first.
        if (!activity.networkStateHelper.isOnline) {
            activity.viewModel.onEvent(StateChangeEvent(0))
        }
    }

}
