/*
 * Property reference for StoredPass._partition: get reads the field from a receiver cast to
 * StoredPass, and set stores a value cast to String.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredPassPartitionRef : MutablePropertyReference1Impl(
    StoredPass::class,
    "_partition",
    "get_partition()Ljava/lang/String;"
) {

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredPass)._partition = value as String
    }

    override fun get(receiver: Any?): Any? {
        receiver as StoredPass
        return receiver._partition
    }

}
