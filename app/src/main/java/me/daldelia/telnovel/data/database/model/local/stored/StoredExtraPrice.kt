/*
 * Persists an extra price in Realm, keeping its currency and gender as plain strings that
 * getExtraPrice turns back into typed values.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import me.daldelia.telnovel.data.network.model.entities.checkin.Gender
import me.daldelia.telnovel.data.network.model.entities.transactions.ExtraPrice
import java.util.Currency
import java.util.UUID

@Suppress("SpellCheckingInspection")
open class StoredExtraPrice : RealmObject {
    /**
     * Each new instance gets a random UUID string as its primary key.
     */
    @PrimaryKey
    @Suppress("PropertyName")
    var _id: String = UUID.randomUUID().toString()

    @Suppress("PropertyName")
    var _partition: String = ""

    var amount: Double = 0.0
    /**
     * Must be a valid ISO 4217 code, or Currency.getInstance throws.
     */
    var currency: String = "EUR"
    /**
     * Must be an exact Gender constant name, or valueOf throws IllegalArgumentException.
     */
    var gender: String = Gender.UNDEFINED.toString()

    // Builds the network model from the stored currency code and gender name.
    fun getExtraPrice() = ExtraPrice(
        amount,
        Currency.getInstance(currency),
        Gender.valueOf(gender)
    )

}
