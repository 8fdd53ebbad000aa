/*
 * Holds a single message string under the field name msg.
 */
package me.daldelia.telnovel.data.network.model.entities

data class RefundMessage (
    val msg: String
)
