package app.booking

import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Booking

/** How a booking is shown: its rsvp type's badge and label. */
object BookingDisplayHelper {

    /** The badge of the booking's rsvp type (1 to 6); 0, no image, for another type or none. */
    fun getIconResource(booking: Booking): Int = when (booking.rsvp?.type) {
        1 -> R.drawable.bg_booking_type_1
        2 -> R.drawable.bg_booking_type_2
        3 -> R.drawable.bg_booking_type_3
        4 -> R.drawable.bg_booking_type_4
        5 -> R.drawable.bg_booking_type_5
        6 -> R.drawable.bg_booking_type_6
        else -> 0
    }

    /** The label of the booking's rsvp type, as the backend sends it; null without an rsvp. */
    fun getStatusText(booking: Booking): String? = booking.rsvp?.typeText
}
