/*
 * Check-in request body linking a scanned QR code to an event, with optional booking and creator
 * ids.
 */
package me.daldelia.telnovel.data.network.model.entities.scan

data class SiaeCheckinBody(
    val eventId: Int,
    val qrCode: String,
    val bookingId: Int?,
    val createdBy: Int?
)
