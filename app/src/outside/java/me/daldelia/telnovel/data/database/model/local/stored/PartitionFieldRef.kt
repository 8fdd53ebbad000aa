/*
 * Property reference for StoredBuyer's _partition: get returns the field from the cast receiver,
 * and set stores value after casting it to String.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object PartitionFieldRef : MutablePropertyReference1Impl(StoredBuyer::class.java, "_partition", "get_partition()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredBuyer)._partition
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredBuyer)._partition = value as String
    }
}
