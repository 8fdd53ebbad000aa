package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Exposes the nullable Int StoredAddon.quantity as a mutable property reference, whose getter
 * signature returns the boxed java.lang.Integer.
 */
internal object StoredAddonFieldQuantity : MutablePropertyReference1Impl(StoredAddon::class, "quantity", "getQuantity()Ljava/lang/Integer;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredAddon).quantity

    /**
     * Null passes the Int? cast and clears the quantity.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAddon).quantity = value as Int?
    }
}
