/*
 * Carries an alert message with an optional title that defaults to null.
 */
package me.daldelia.telnovel.data.network.model.entities

data class EventBusMessage(
        val alertTitle: String? = null,
        val alertMessage: String
)
