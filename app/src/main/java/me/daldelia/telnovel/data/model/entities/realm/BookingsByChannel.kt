/*
 * Pairs a channel filter type with a list of booking ids, which stays null until assigned.
 */
package me.daldelia.telnovel.data.model.entities.realm

import me.daldelia.telnovel.data.model.entities.filter.ChannelFilterType

data class BookingsByChannel(
    val filterType: ChannelFilterType,
    var bookingIdList: List<Int>? = null
)
