/*
 * The action that FiltersEventHandler posts when a channel type is clicked.
 */
package bookings.filters.ui

import me.daldelia.telnovel.data.network.model.entities.filter.ChannelFilterType

data class UserClickedOnChannelType(
    val channelFilterType: ChannelFilterType
) : FiltersAction
