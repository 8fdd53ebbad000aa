/*
 * Mutable, Serializable record of one channel filter entry; the image URL may be null and both
 * counts default to zero.
 */
package me.daldelia.telnovel.data.network.model.entities.filter

import java.io.Serializable

data class ChannelFilterType(var id: Int,
                             var name: String,
                             var profileImageUrl: String?,
                             var passesCount: Int = 0,
                             var checkinsCount: Int = 0 ): Serializable
