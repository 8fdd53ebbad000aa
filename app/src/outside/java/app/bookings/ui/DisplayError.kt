/*
 * Output event asking the screen to show an error; the message may be null.
 */
package app.bookings.ui

data class DisplayError(val message: String?) : BookingsEvent
