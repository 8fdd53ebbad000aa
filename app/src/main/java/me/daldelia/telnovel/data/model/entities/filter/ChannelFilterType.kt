/*
 * Describes one channel usable as a filter, with an optional profile image URL and booking and
 * check-in counts defaulting to zero.
 */
package me.daldelia.telnovel.data.model.entities.filter

import java.io.Serializable

data class ChannelFilterType(
        var id: Int,
        var name: String,
        var profileImageUrl: String?,
        var bookingsCount: Int = 0,
        var checkinsCount: Int = 0
) : Serializable
