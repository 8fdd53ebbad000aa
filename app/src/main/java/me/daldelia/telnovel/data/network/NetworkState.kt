package me.daldelia.telnovel.data.network

/**
 * The private constructor leaves only LOADED, LOADING or error(msg), so message can be non-null
 * only on FAILED.
 */
data class NetworkState private constructor(
        val status: Status,
        val message: String? = null
) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
