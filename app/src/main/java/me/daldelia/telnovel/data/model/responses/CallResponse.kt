package me.daldelia.telnovel.data.model.responses

/**
 * Generic response class used as a wrapper to API responses
 */
data class CallResponse<T>(
    val success: Boolean = false,
    val data: T? = null,
    val error: Error? = null,
)
