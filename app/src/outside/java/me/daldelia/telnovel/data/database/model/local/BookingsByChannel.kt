/*
 * Pairs a channel filter type with a list of stored bookings; the list can be reassigned and stays
 * null until it is set.
 */
package me.daldelia.telnovel.data.database.model.local

import me.daldelia.telnovel.data.database.model.local.stored.StoredBooking
import me.daldelia.telnovel.data.network.model.entities.filter.ChannelFilterType

data class BookingsByChannel(
  val filterType: ChannelFilterType,
  var bookings: List<StoredBooking>? = null
)
