/*
 * Describes an event by id, with optional extra prices and two update dates; every field has a
 * default, so EventDetails() builds an empty instance.
 */
package me.daldelia.telnovel.data.model.entities.transactions

import java.util.Date

data class EventDetails(
        var id: Int = 0,
        var extraPricesList: List<ExtraPrice>? = null,
        var lastUpdate: Date? = null,
        var channelsLastUpdate: Date? = null
)
