/*
 * Latitude and longitude pair as doubles, serializable for nesting inside City.
 */
package me.daldelia.telnovel.data.network.model.entities

import java.io.Serializable

data class Coordinate(
    val lat: Double,
    val lng: Double
) : Serializable
