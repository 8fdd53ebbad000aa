/*
 * Serializable stats in which revenue and both counts may be null.
 */
package me.daldelia.telnovel.data.model.entities

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Stats (val revenue: Revenue?, val impressionsCount: Int?, val bookingsCount: Int?) : Serializable
