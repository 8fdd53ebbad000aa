/*
 * Holds the outcome of a refund as a success flag and a message that may be null.
 */
package me.daldelia.telnovel.data.network.model.responses

data class RefundResponse(
        val success: Boolean,
        val message: String?
)
