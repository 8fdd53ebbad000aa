/*
 * Reads and writes StoredBuyer's lastName as a property reference; a receiver that is not a
 * StoredBuyer makes either method throw ClassCastException.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object LastNameFieldRef : MutablePropertyReference1Impl(StoredBuyer::class.java, "lastName", "getLastName()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredBuyer).lastName
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredBuyer).lastName = value as String
    }
}
