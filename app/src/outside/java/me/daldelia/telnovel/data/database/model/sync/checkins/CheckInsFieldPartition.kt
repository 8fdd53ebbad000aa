/*
 * Mutable property reference that reads and writes the String _partition of a CheckIns.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CheckInsFieldPartition : MutablePropertyReference1Impl(CheckIns::class.java, "_partition", "get_partition()Ljava/lang/String;") {
    override fun get(receiver: Any) = (receiver as CheckIns)._partition

    /**
     * A null or non-String value fails the cast and throws, so _partition is left unchanged.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as CheckIns)._partition = value as String
    }

}
