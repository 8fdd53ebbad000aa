/*
 * Snapshot of the bookings screen: its list, visibility flags, counters and an optional pending
 * output event.
 */
package app.bookings.ui

import app.bookings.model.BookingEntry

data class BookingsUiState(
    val bookings: List<BookingEntry>,
    val checkinButtonsVisibility: Int,
    val totalCheckInsCount: Int,
    val totalFiltersActive: Int,
    val workingOfflineLabelVisibility: Int,
    val outputEvents: BookingsEvent?
)
