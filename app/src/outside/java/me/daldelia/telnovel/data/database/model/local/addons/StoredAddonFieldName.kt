package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Exposes StoredAddon.name as a mutable property reference; get and set cast the receiver to
 * StoredAddon and the value to StoredLocalizedText?.
 */
internal object StoredAddonFieldName : MutablePropertyReference1Impl(StoredAddon::class, "name", "getName()Lme/daldelia/telnovel/data/database/model/local/addons/StoredLocalizedText;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredAddon).name

    /**
     * Null is accepted, so the name can be cleared through this reference.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAddon).name = value as StoredLocalizedText?
    }
}
