/*
 * Exposes StoredAddon.eventId as a mutable property reference whose get and set cast the receiver
 * to StoredAddon.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAddonFieldEventId : MutablePropertyReference1Impl(StoredAddon::class, "eventId", "getEventId()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredAddon).eventId

    /**
     * The value is cast to non-null String, so setting null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAddon).eventId = value as String
    }
}
