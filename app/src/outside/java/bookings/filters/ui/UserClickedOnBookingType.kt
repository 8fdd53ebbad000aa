/*
 * The action that FiltersEventHandler posts when a booking type is clicked.
 */
package bookings.filters.ui

import me.daldelia.telnovel.data.network.model.entities.filter.BookingFilterType

data class UserClickedOnBookingType(
    val bookingFilterType: BookingFilterType
) : FiltersAction
