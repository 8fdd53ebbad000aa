/*
 * Holds one venue as a Java-serializable record; only id and name must be given, the rest default
 * to null, and city is the only reassignable property.
 */
package me.daldelia.telnovel.data.model.entities

import java.io.Serializable

data class Venue(
        val id: Int,
        val name: String,
        val address: String? = null,
        val coverUrl: String? = null,
        val logoUrl: String? = null,
        val about: String? = null,
        val phone: String? = null,
        val coordinate: Coordinate? = null,
        var city: City? = null
) : Serializable
