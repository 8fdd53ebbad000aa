/*
 * Property reference for StoredPass.firstName; set throws unless the receiver is a StoredPass and
 * the value a non-null String, and get returns firstName unchanged.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredPassFirstNameRef : MutablePropertyReference1Impl(
    StoredPass::class,
    "firstName",
    "getFirstName()Ljava/lang/String;"
) {

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredPass).firstName = value as String
    }

    override fun get(receiver: Any?): Any? {
        receiver as StoredPass
        return receiver.firstName
    }

}
