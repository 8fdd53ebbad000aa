/*
 * Holds a booking's total check-ins, cancellation flag and an optional pass.
 */
package me.daldelia.telnovel.data.network.model.entities.transactions

data class BookingStatus(
    val bookingId: Int,
    val totalCheckIns: Int,
    val isCancelled: Boolean,
    val pass: String?,
)
