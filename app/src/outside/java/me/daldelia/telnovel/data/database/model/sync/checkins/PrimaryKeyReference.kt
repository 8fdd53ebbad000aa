/*
 * Keeps one shared property reference to CheckIns_Details._id, the same property that
 * IdFieldReference holds.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

internal object PrimaryKeyReference {
    internal val property = CheckIns_Details::_id
}
