/*
 * Exposes StoredAddon._id as a mutable property reference that reads and writes the same property
 * as StoredAddonFieldId.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAddonPrimaryKeyId : MutablePropertyReference1Impl(StoredAddon::class, "_id", "get_id()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredAddon)._id

    /**
     * Setting null throws, because the value is cast to non-null String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAddon)._id = value as String
    }
}
