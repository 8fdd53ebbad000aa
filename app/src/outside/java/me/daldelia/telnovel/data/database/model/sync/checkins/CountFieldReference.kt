/*
 * Keeps one shared Kotlin property reference to the count field of CheckIns_Details.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

internal object CountFieldReference {
    internal val property = CheckIns_Details::count
}
