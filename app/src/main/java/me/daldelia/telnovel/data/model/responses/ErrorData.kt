/*
 * Holds the message and numeric code of an error; ErrorResponse nests it.
 */
package me.daldelia.telnovel.data.model.responses

data class ErrorData(
    val message: String,
    val code: Int,
)
