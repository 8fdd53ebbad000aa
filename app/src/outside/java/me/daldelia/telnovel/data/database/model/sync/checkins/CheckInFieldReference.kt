/*
 * Keeps one shared Kotlin property reference to the checkIn field of CheckIns_Details.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

internal object CheckInFieldReference {
    internal val property = CheckIns_Details::checkIn
}
