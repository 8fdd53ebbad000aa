/*
 * Pairs a booking filter type with a list of booking ids, which stays null until assigned.
 */
package me.daldelia.telnovel.data.model.entities.realm

import me.daldelia.telnovel.data.model.entities.filter.BookingFilterType

data class BookingsByFilter(
    val filterType: BookingFilterType,
    var bookingIdList: List<Int>? = null
)
