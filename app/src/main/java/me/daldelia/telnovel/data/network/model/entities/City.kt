/*
 * Serializable city record; its nested Coordinate and Country types are Serializable too, as
 * serialization requires.
 */
package me.daldelia.telnovel.data.network.model.entities

import java.io.Serializable
import java.util.TimeZone

data class City(
    val id: Int,
    val name: String,
    val timezone: TimeZone,
    val coverUrl: String? = null,
    val coordinate: Coordinate,
    val country: Country,
    val currency: String
) : Serializable
