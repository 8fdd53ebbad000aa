/*
 * Holds an optional check-in window as two nullable, mutable zoned timestamps.
 */
package me.daldelia.telnovel.data.network.model.entities

import java.io.Serializable
import java.time.ZonedDateTime

data class CheckInTime(
    var validFrom: ZonedDateTime?,
    var validUntil: ZonedDateTime?
) : Serializable
