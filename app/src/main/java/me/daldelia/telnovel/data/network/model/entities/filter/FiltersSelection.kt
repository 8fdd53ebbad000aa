/*
 * Serializable pair of chosen booking and channel filters, both empty by default, checked by id.
 */
package me.daldelia.telnovel.data.network.model.entities.filter

import java.io.Serializable

data class FiltersSelection(val bookingFilterList: List<BookingFilterType> = emptyList(),
                            val channelFilterList: List<ChannelFilterType> = emptyList()): Serializable {

    /**
     * Maps the list to ids on every call, so an empty selection always gives false.
     */
    fun isBookingFilterIdActive(id: Int) = id in bookingFilterList.map { it.id }

    fun isChannelFilterIdActive(id: Int) = id in channelFilterList.map { it.id }
}
