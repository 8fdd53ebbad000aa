/*
 * Exposes StoredAddon._id as a mutable property reference; StoredAddonPrimaryKeyId reads and
 * writes the same _id property in the same way.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAddonFieldId : MutablePropertyReference1Impl(StoredAddon::class, "_id", "get_id()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredAddon)._id

    /**
     * Null makes the String cast throw, so _id can only be set to a non-null value here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAddon)._id = value as String
    }
}
