/*
 * Reads and writes StoredChannel._partition through a property reference whose descriptor names a
 * getter returning String.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to StoredChannel._partition, listed in the Realm companion's io_realm_kotlin_fields.
internal object StoredChannelPartitionField : MutablePropertyReference1Impl(StoredChannel::class.java, "_partition", "get_partition()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? = (receiver as StoredChannel)._partition

    /**
     * A null or non-String value throws before _partition changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredChannel)._partition = value as String
    }
}
