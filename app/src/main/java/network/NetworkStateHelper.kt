package network

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import me.daldelia.telnovel.data.network.NetworkState

/**
 * Whether the device has a network connection now.
 */
class NetworkStateHelper @Inject constructor(@ApplicationContext private val context: Context) {
    fun isConnected(): Boolean = NetworkState.isConnected(context)
}
