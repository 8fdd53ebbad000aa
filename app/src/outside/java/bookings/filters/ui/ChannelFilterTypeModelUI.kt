/*
 * Pairs a channel filter type with whether it is currently active.
 */
package bookings.filters.ui

import me.daldelia.telnovel.data.network.model.entities.filter.ChannelFilterType

data class ChannelFilterTypeModelUI(
        val channelFilterType: ChannelFilterType,
        val isActive:Boolean,
)
