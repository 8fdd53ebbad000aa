/*
 * Reads and writes StoredBuyer's _id through a property reference; set casts value to String, so a
 * null or non-String value throws.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object IdFieldRef : MutablePropertyReference1Impl(StoredBuyer::class.java, "_id", "get_id()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredBuyer)._id
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredBuyer)._id = value as String
    }
}
