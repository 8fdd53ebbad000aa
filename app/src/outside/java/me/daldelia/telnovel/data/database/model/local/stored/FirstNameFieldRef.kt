/*
 * Gives reflective get and set access to StoredBuyer's firstName; the third constructor argument
 * is the property's JVM getter signature.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object FirstNameFieldRef : MutablePropertyReference1Impl(StoredBuyer::class.java, "firstName", "getFirstName()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredBuyer).firstName
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredBuyer).firstName = value as String
    }
}
