/*
 * Serializable country record with id, name and ISO code, nested in City.
 */
package me.daldelia.telnovel.data.network.model.entities

import java.io.Serializable

data class Country(val id: Int, val name: String, val ISOCode: String) : Serializable
