/*
 * Models a load's progress: shared LOADED and LOADING instances, plus FAILED states carrying an
 * optional message from error(). The private constructor limits states to these, and isConnected
 * is a separate connectivity check.
 */
package me.daldelia.telnovel.data.network

import android.content.Context
import android.net.ConnectivityManager

data class NetworkState private constructor(
        val status: Status,
        val message: String? = null
) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)

        /**
         * Whether the device has an active, connected network (the screens' offline checks).
         */
        @Suppress("DEPRECATION")
        fun isConnected(context: Context): Boolean =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
    }
}
