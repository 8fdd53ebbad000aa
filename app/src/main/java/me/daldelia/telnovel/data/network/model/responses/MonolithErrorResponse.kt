/*
 * Pairs a success flag with a required ErrorData.
 */
package me.daldelia.telnovel.data.network.model.responses

data class MonolithErrorResponse(
    val success: Boolean,
    val error: ErrorData
)
