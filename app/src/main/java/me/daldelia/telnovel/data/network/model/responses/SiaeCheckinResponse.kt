/*
 * Holds a check-in message, with a holder that defaults to null when omitted.
 */
package me.daldelia.telnovel.data.network.model.responses

data class SiaeCheckinResponse(
        val message: String,
        val holder: String? = null
)
