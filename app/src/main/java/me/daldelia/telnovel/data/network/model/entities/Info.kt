/*
 * Holds a single email string as a small value object.
 */
package me.daldelia.telnovel.data.network.model.entities

data class Info(
        val email: String
)
