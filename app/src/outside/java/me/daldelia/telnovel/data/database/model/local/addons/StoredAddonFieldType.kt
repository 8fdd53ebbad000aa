package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Exposes StoredAddon.type as a mutable property reference whose get and set cast the receiver to
 * StoredAddon.
 */
internal object StoredAddonFieldType : MutablePropertyReference1Impl(StoredAddon::class, "type", "getType()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredAddon).type

    /**
     * The value is cast to non-null String, so setting null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAddon).type = value as String
    }
}
