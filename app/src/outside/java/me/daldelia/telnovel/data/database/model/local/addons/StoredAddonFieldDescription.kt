/*
 * Exposes StoredAddon.description as a mutable property reference; get and set cast the receiver
 * to StoredAddon, so a receiver of another type throws ClassCastException.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAddonFieldDescription : MutablePropertyReference1Impl(StoredAddon::class, "description", "getDescription()Lme/daldelia/telnovel/data/database/model/local/addons/StoredLocalizedText;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredAddon).description

    /**
     * Null is stored as is, because the value is cast to the nullable StoredLocalizedText?.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAddon).description = value as StoredLocalizedText?
    }
}
