/*
 * Keeps one shared Kotlin property reference to the gender field of CheckIns_Details.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

internal object GenderFieldReference {
    internal val property = CheckIns_Details::gender
}
