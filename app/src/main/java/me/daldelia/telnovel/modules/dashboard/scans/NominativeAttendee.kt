package me.daldelia.telnovel.modules.dashboard.scans

/**
 * Name shown on a scan result: the pass holder's, else the booking owner's, or for SIAE the
 * holder the API returned (last name then empty).
 */
data class NominativeAttendee(
    val firstName: String,
    val lastName: String
)
