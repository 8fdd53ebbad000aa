/*
 * Property reference for StoredPass.lastName; the descriptor string gives the JVM signature of a
 * getter returning String, and set writes the value straight into lastName after casting.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredPassLastNameRef : MutablePropertyReference1Impl(
    StoredPass::class,
    "lastName",
    "getLastName()Ljava/lang/String;"
) {

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredPass).lastName = value as String
    }

    override fun get(receiver: Any?): Any? {
        receiver as StoredPass
        return receiver.lastName
    }

}
