/*
 * Mutable reflective reference to StoredPass.checkInsAllowedPerPass; get and set cast the receiver
 * to StoredPass.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredPassCheckInsAllowedPerPassRef : MutablePropertyReference1Impl(
    StoredPass::class,
    "checkInsAllowedPerPass",
    "getCheckInsAllowedPerPass()I"
) {

    /**
     * The cast unboxes value to Int, so a null or non-Int value fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredPass).checkInsAllowedPerPass = value as Int
    }

    override fun get(receiver: Any?): Any? {
        receiver as StoredPass
        return receiver.checkInsAllowedPerPass
    }

}
