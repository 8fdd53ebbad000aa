/*
 * Gives reflective get and set access to the email property of StoredBuyer, casting the receiver
 * to StoredBuyer on each call.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object EmailFieldRef : MutablePropertyReference1Impl(StoredBuyer::class.java, "email", "getEmail()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredBuyer).email
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredBuyer).email = value as String
    }
}
