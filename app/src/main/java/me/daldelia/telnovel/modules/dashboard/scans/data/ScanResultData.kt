/*
 * Carries one scan's outcome to the caller; only resultType must be given, and the other fields
 * are filled in as each outcome path needs them.
 */
package me.daldelia.telnovel.modules.dashboard.scans.data

import me.daldelia.telnovel.data.model.entities.Booking
import me.daldelia.telnovel.modules.dashboard.scans.NominativeAttendee

data class ScanResultData (
    var booking: Booking? = null,
    var nominativeAttendee: NominativeAttendee? = null,
    var limitsReached: Boolean = false,
    var createdAt: String = "",
    var resultMessage: String? = null,
    var resultType: ScanResultType)
