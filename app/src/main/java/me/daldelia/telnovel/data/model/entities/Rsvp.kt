/*
 * Holds one RSVP option as a serializable value and turns it into a StoredRsvp record for a venue.
 * Its nested payment, limits and check-in time become flat fields.
 */
package me.daldelia.telnovel.data.model.entities

import androidx.annotation.Keep
import java.io.Serializable

import me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp
import me.daldelia.telnovel.data.network.realm.RealmManager

@Keep
data class Rsvp(
        val id: Int,
        val type: Int,
        val typeText: String,
        val name: String?,
        val displayName: String?,
        val about: String,
        val payment: Payment?,
        val limits: Limits,
        val checkInTime: CheckInTime?
) : Serializable {
    /**
     * A missing payment gives isPrepaid false and amount 0.0. A missing price or currency leaves
     * currency null, and a missing checkInTime leaves both validity bounds null. The partition
     * depends only on venueId, so storing one Rsvp for two venues yields two records with the same
     * _id.
     */
    fun getStoredRsvp(venueId : Int): StoredRsvp {
        return StoredRsvp (
                _id = id,
                _partition =  RealmManager.getPartitionKey(venueId),
                type = type,
                typeText = typeText,
                name = name,
                displayName = displayName,
                about = about,
                isSiae = limits.isSiae,
                isPrepaid = payment?.isPrepaid ?: false,
                amount = payment?.price?.amount ?: 0.0,
                currency = payment?.price?.currency?.currencyCode,
                isOverbookingAllowed = limits.isOverbookingAllowed,
                validFrom = checkInTime?.validFrom,
                validUntil = checkInTime?.validUntil
        )
    }
}
