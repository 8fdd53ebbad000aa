package me.daldelia.telnovel.data.model.responses

/**
 * Response from a SIAE check-in
 */
data class SiaeCheckinResponse(
    val message: String,
    val holder: String? = null,
)
