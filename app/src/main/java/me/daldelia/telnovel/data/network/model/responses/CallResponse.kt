/*
 * Wraps a call's outcome as a success flag with optional data or error, defaulting to failure.
 */
package me.daldelia.telnovel.data.network.model.responses

data class CallResponse<T>(
    val success: Boolean = false,
    val data: T? = null,
    val error: ErrorData? = null
)
