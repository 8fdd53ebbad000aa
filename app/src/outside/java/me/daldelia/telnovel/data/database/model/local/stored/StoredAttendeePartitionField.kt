/*
 * Mutable property reference over StoredAttendee._partition; set needs a StoredAttendee receiver
 * and a non-null String, or a cast throws before any write.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAttendeePartitionField :
    MutablePropertyReference1Impl(StoredAttendee::class, "_partition", "get_partition()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as StoredAttendee)._partition
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAttendee)._partition = value as String
    }
}
