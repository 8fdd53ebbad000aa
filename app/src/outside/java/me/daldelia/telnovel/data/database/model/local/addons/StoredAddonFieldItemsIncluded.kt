/*
 * Exposes StoredAddon.itemsIncluded as a mutable property reference; the getter signature returns
 * java.lang.Integer because the property is a nullable Int.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAddonFieldItemsIncluded : MutablePropertyReference1Impl(StoredAddon::class, "itemsIncluded", "getItemsIncluded()Ljava/lang/Integer;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredAddon).itemsIncluded

    /**
     * Null passes the Int? cast and clears the count.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAddon).itemsIncluded = value as Int?
    }
}
