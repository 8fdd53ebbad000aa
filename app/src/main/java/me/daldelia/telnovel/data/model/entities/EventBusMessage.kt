/*
 * Message with one flag, shouldCloseEventActivity, which defaults to false when omitted.
 */
package me.daldelia.telnovel.data.model.entities

data class EventBusMessage(
    val shouldCloseEventActivity: Boolean = false
)
