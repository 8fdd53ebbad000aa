/*
 * Serializable flags for overbooking and isSiae, where isSiae defaults to false.
 */
package me.daldelia.telnovel.data.network.model.entities

import java.io.Serializable

data class Limits(val isOverbookingAllowed: Boolean, val isSiae: Boolean = false): Serializable
