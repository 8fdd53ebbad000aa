/*
 * Property reference for StoredPass.code whose get and set cast the untyped receiver to StoredPass
 * and read or write code directly, without reflection.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredPassCodeRef : MutablePropertyReference1Impl(
    StoredPass::class,
    "code",
    "getCode()Ljava/lang/String;"
) {

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredPass).code = value as String
    }

    override fun get(receiver: Any?): Any? {
        receiver as StoredPass
        return receiver.code
    }

}
