/*
 * Error body pairing a success flag with a required, non-null Error object.
 */
package me.daldelia.telnovel.data.model.responses

data class MonolithErrorResponse(
    val success: Boolean,
    val error: Error,
)
