/*
 * Refund result: a required success flag plus a message that may be null.
 */
package me.daldelia.telnovel.data.model.responses

data class RefundResponse(
    val success: Boolean,
    val message: String?,
)
