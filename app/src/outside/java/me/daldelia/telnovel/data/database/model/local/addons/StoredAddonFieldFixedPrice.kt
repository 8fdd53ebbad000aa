/*
 * Exposes StoredAddon.fixedPrice as a mutable property reference, so code that holds only this
 * object can read or replace an addon's StoredPrice.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredAddonFieldFixedPrice : MutablePropertyReference1Impl(StoredAddon::class, "fixedPrice", "getFixedPrice()Lme/daldelia/telnovel/data/database/model/local/addons/StoredPrice;") {
    override fun get(receiver: Any?): Any? = (receiver as StoredAddon).fixedPrice

    /**
     * Passing null clears the price, since the value is cast to StoredPrice?.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredAddon).fixedPrice = value as StoredPrice?
    }
}
