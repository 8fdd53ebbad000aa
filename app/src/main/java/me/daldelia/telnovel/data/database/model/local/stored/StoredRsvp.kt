package me.daldelia.telnovel.data.database.model.local.stored

import converters.RealmConverters
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.Currency
import me.daldelia.telnovel.data.network.model.entities.CheckInTime
import me.daldelia.telnovel.data.network.model.entities.Limits
import me.daldelia.telnovel.data.network.model.entities.Payment
import me.daldelia.telnovel.data.network.model.entities.Price
import me.daldelia.telnovel.data.network.model.entities.Rsvp

/**
 * The offer a booking was made on, with its payment and limits flattened into fields. A null
 * currency means the rsvp had no payment.
 */
class StoredRsvp : RealmObject {
    @PrimaryKey
    var _id: Int = 0
    var _partition: String = ""
    var type: Int = 0
    var typeText: String = ""
    var name: String? = null
    var displayName: String? = null
    var about: String? = null
    var isPrepaid: Boolean = false
    var amount: Double = 0.0
    var currency: String? = null
    var isSiae: Boolean = false
    var isOverbookingAllowed: Boolean = false
    var validFrom: RealmInstant? = null
    var validUntil: RealmInstant? = null

    val rsvp: Rsvp
        get() = Rsvp(
            _id,
            type,
            typeText,
            name,
            displayName,
            about ?: "",
            currency?.let { Payment(isPrepaid, Price(amount, Currency.getInstance(it))) },
            Limits(isOverbookingAllowed, isSiae),
            // Without either bound the rsvp has no check-in window.
            if (validFrom == null && validUntil == null) null else CheckInTime(
                validFrom?.let { RealmConverters.toZonedDateTime(it) },
                validUntil?.let { RealmConverters.toZonedDateTime(it) }
            )
        )
}
