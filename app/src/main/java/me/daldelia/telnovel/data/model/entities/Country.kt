/*
 * Immutable country record with no format enforced on ISOCode.
 */
package me.daldelia.telnovel.data.model.entities

import java.io.Serializable

data class Country(val id: Int,
                   val name: String,
                   val ISOCode: String) : Serializable
