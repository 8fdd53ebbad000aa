/*
 * A Realm-persisted extra price whose amount, currency code and gender are stored as plain values.
 * getExtraPrice turns them into the typed ExtraPrice model. The init block copies the constructor
 * arguments over the empty field defaults, so a no-argument instance gets a fresh random UUID
 * string as _id, currency "EUR" and the string form of Gender.UNDEFINED.
 */
package me.daldelia.telnovel.data.model.entities.realm.stored

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.Currency
import java.util.UUID

import me.daldelia.telnovel.data.model.entities.checkin.Gender
import me.daldelia.telnovel.data.model.entities.transactions.ExtraPrice

open class StoredExtraPrice(
    _id: String = UUID.randomUUID().toString(),
    _partition: String = "",
    amount: Double = 0.0,
    currency: String = "EUR",
    gender: String = Gender.UNDEFINED.toString(),
) : RealmObject() {

    @PrimaryKey
    private var _id: String = ""

    @Required
    private var _partition: String = ""

    fun get_id(): String {
        return _id
    }

    fun set_id(_id: String) {
        this._id = _id
    }

    fun get_partition(): String {
        return _partition
    }

    fun set_partition(_partition: String) {
        this._partition = _partition
    }

    private var amount: Double = 0.0

    fun getAmount(): Double {
        return amount
    }

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    private var currency: String = ""

    fun getCurrency(): String {
        return currency
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

    private var gender: String = ""

    fun getGender(): String {
        return gender
    }

    fun setGender(gender: String) {
        this.gender = gender
    }

    init {
        this._id = _id
        this._partition = _partition
        this.amount = amount
        this.currency = currency
        this.gender = gender
    }

    /**
     * Parsing happens on every call. Currency.getInstance throws IllegalArgumentException unless
     * currency is a valid ISO 4217 code such as "EUR", and Gender.valueOf throws unless the stored
     * string exactly matches a constant name.
     */
    fun getExtraPrice(): ExtraPrice {
        return ExtraPrice(
            amount = amount,
            currency = Currency.getInstance(currency),
            gender = Gender.valueOf(gender)
        )
    }
}
