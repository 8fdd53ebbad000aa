/*
 * Check-in count for one channel; checkIns is var so the count can change in place.
 */
package me.daldelia.telnovel.data.network.model.entities.transactions

data class ChannelCheckIns(
    val channelId: Int,
    var checkIns: Int,
)
