/*
 * Exposes StoredAddon.isRefundable as a mutable property reference; the signature isRefundable()Z
 * names a getter that returns a primitive boolean.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAddonFieldIsRefundable : MutablePropertyReference1Impl(StoredAddon::class, "isRefundable", "isRefundable()Z") {
    override fun get(receiver: Any?): Any? = (receiver as StoredAddon).isRefundable

    /**
     * Null or a non-Boolean value makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAddon).isRefundable = value as Boolean
    }
}
