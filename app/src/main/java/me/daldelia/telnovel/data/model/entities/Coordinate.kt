/*
 * Immutable latitude and longitude pair held as Double values.
 */
package me.daldelia.telnovel.data.model.entities

import java.io.Serializable

data class Coordinate(val lat: Double, val lng: Double) : Serializable
