/*
 * Mutable validity window whose start and end may each be null.
 */
package me.daldelia.telnovel.data.model.entities

import java.io.Serializable
import java.util.Date

data class CheckInTime(var validFrom: Date?, var validUntil: Date?) : Serializable
