/*
 * Keeps one shared property reference to CheckIns_Details._id, the same property that
 * PrimaryKeyReference holds.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

internal object IdFieldReference {
    internal val property = CheckIns_Details::_id
}
