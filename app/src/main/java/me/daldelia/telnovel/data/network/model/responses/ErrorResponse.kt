/*
 * Wraps a single ErrorData under an error field.
 */
package me.daldelia.telnovel.data.network.model.responses

data class ErrorResponse(
    val error: ErrorData
)
