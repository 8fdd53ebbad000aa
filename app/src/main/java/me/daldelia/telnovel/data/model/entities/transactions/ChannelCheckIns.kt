/*
 * Pairs a channel id with its check-in count, which is a var and so can be updated in place.
 */
package me.daldelia.telnovel.data.model.entities.transactions

data class ChannelCheckIns(
        val channelId: Int,
        var checkIns: Int
)
