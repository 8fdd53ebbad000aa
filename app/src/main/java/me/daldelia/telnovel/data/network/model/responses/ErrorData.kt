/*
 * Describes an error by an optional code, a message and optional local text.
 */
package me.daldelia.telnovel.data.network.model.responses

data class ErrorData(
    val code: Int?,
    val message: String,
    val localError: String? = null
)
