/*
 * Pairs a booking filter type with whether it is currently active.
 */
package bookings.filters.ui

import me.daldelia.telnovel.data.network.model.entities.filter.BookingFilterType

data class BookingFilterTypeModelUI(
        val bookingFilterType: BookingFilterType,
        val isActive:Boolean,
)
