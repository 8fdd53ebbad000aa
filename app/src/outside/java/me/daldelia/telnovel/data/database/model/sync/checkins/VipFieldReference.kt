/*
 * Keeps one shared Kotlin property reference to the isVIP field of CheckIns_Details.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

internal object VipFieldReference {
    internal val property = CheckIns_Details::isVIP
}
