/*
 * Holds an event id together with a scanned QR code string.
 */
package me.daldelia.telnovel.data.model.entities.scan

data class SiaeCheckinBody(
        val eventId: Int,
        val qrCode: String
)
