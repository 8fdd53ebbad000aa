/*
 * Like IdFieldRef, points at StoredBuyer's _id with the same name and getter signature, reading
 * and writing that field on the cast receiver.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

object PrimaryKeyIdRef : MutablePropertyReference1Impl(
    StoredBuyer::class.java, "_id", "get_id()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as StoredBuyer)._id
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredBuyer)._id = value as String
    }
}
