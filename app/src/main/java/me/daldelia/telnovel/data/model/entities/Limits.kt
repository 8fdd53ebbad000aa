/*
 * Serializable pair of flags, with isSiae defaulting to false when omitted.
 */
package me.daldelia.telnovel.data.model.entities

import java.io.Serializable

data class Limits(
    val isOverbookingAllowed: Boolean,
    val isSiae: Boolean = false
) : Serializable
