/*
 * Serializable holder for the single isSiae flag.
 */
package me.daldelia.telnovel.data.model.entities

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Settings(val isSiae: Boolean) : Serializable
