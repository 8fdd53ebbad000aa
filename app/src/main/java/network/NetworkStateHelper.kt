package network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Written from its caller, BaseViewModel.errorWrapper, which asks whether the device is online
 * before it reports a failed call (offline failures are not reported).
 */
class NetworkStateHelper(private val context: Context) {
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
