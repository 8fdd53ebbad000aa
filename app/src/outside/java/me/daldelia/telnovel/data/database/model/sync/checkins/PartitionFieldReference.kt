/*
 * Keeps one shared Kotlin property reference to the _partition field of CheckIns_Details.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

internal object PartitionFieldReference {
    internal val property = CheckIns_Details::_partition
}
