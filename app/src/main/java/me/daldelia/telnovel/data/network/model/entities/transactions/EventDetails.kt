/*
 * Event record holding optional extra prices and separate update times for the event and its
 * channels.
 */
package me.daldelia.telnovel.data.network.model.entities.transactions

import java.time.ZonedDateTime

/**
 * Every field has a default, so EventDetails() builds an empty instance.
 */
data class EventDetails(
    var id: Int = 0,
    var extraPricesList: List<ExtraPrice>? = null,
    var lastUpdate: ZonedDateTime? = null,
    var channelsLastUpdate: ZonedDateTime? = null,
)
