/*
 * Holds the chosen booking and channel filters in two mutable lists, each defaulting to a fresh
 * empty ArrayList per instance.
 */
package me.daldelia.telnovel.data.model.entities.filter

import java.io.Serializable

data class FiltersSelection(
        var bookingFilterList: MutableList<BookingFilterType> = ArrayList(),
        var channelFilterList: MutableList<ChannelFilterType> = ArrayList()
) : Serializable
