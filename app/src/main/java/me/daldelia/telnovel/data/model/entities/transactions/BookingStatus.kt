/*
 * Holds a booking's id, its check-in count and whether it is cancelled.
 */
package me.daldelia.telnovel.data.model.entities.transactions

data class BookingStatus(
        val bookingId: Int,
        val checkIns: Int,
        val isCancelled: Boolean
)
