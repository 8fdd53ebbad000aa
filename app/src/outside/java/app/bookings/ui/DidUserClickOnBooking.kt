/*
 * Intent raised when the user selects one booking entry from the list.
 */
package app.bookings.ui

import app.bookings.model.BookingEntry

data class DidUserClickOnBooking(val bookingModelUI: BookingEntry) : BookingsIntent
