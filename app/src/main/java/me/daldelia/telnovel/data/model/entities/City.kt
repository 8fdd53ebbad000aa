/*
 * Serializable city record whose nested Coordinate, Country and TimeZone are Serializable as well.
 */
package me.daldelia.telnovel.data.model.entities

import java.io.Serializable
import java.util.TimeZone

/**
 * A caller who leaves out coverUrl (default null) must pass the later arguments by name.
 */
data class City(val id: Int,
                val name: String,
                val timezone: TimeZone,
                val coverUrl: String? = null,
                val coordinate: Coordinate,
                val country: Country,
                val currency: String) : Serializable
