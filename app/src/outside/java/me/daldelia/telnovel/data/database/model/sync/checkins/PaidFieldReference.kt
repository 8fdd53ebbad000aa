/*
 * Keeps one shared Kotlin property reference to the paid field of CheckIns_Details.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

internal object PaidFieldReference {
    internal val property = CheckIns_Details::paid
}
