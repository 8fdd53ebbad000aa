/*
 * Realm-stored RSVP kept as flat columns, which the rsvp getter regroups into nested Payment,
 * Price, Limits and CheckInTime models. Nothing is cached, so each read builds a new tree from the
 * current field values.
 */
package me.daldelia.telnovel.data.model.entities.realm.stored

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.Currency
import java.util.Date

import me.daldelia.telnovel.data.model.entities.CheckInTime
import me.daldelia.telnovel.data.model.entities.Limits
import me.daldelia.telnovel.data.model.entities.Payment
import me.daldelia.telnovel.data.model.entities.Price
import me.daldelia.telnovel.data.model.entities.Rsvp

/**
 * Every parameter has a default, so Kotlin emits the no-argument constructor Realm needs; currency
 * holds a currency code string.
 */
open class StoredRsvp(
    @PrimaryKey var _id: Int = 0, @Required var _partition: String = "",
    var type: Int = 0, var typeText: String = "", var name: String? = null, var displayName: String? = null,
    var about: String = "", var isPrepaid: Boolean = false, var amount: Double = 0.0, var currency: String? = "EUR",
    var isSiae: Boolean = false, var isOverbookingAllowed: Boolean = false, var validFrom: Date? = null,
    var validUntil: Date? = null
) : RealmObject() {

    /**
     * A null currency falls back to EUR, so currency = null with amount 10.0 gives Price(10.0,
     * EUR); a non-null code that Currency.getInstance does not recognise throws
     * IllegalArgumentException.
     */
    val rsvp: Rsvp
        get() = Rsvp(
            id = _id,
            type = type,
            typeText = typeText,
            name = name,
            displayName = displayName,
            about = about,
            payment = Payment(
                isPrepaid = isPrepaid,
                price = Price(
                    amount = amount,
                    currency = currency?.let { Currency.getInstance(it) } ?: Currency.getInstance("EUR")
                )
            ),
            limits = Limits(
                isOverbookingAllowed = isOverbookingAllowed,
                isSiae = isSiae
            ),
            checkInTime = CheckInTime(
                validFrom = validFrom,
                validUntil = validUntil
            )
        )
}
