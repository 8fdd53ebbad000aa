/*
 * Pairs a booking filter type with a reassignable list of booking ids, which defaults to null.
 */
package me.daldelia.telnovel.data.database.model.local

import me.daldelia.telnovel.data.network.model.entities.filter.BookingFilterType

data class BookingsByFilter(
  val filterType: BookingFilterType,
  var bookingIdList: List<Int>? = null
)
