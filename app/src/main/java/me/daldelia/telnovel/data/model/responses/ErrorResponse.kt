/*
 * Error body whose only content is a nested ErrorData object.
 */
package me.daldelia.telnovel.data.model.responses

data class ErrorResponse(
    val error: ErrorData,
)
