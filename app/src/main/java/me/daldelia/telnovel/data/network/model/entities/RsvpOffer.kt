/*
 * Data model for an RSVP offer that Gson fills from JSON, with a nested flag set and an offer type
 * enum whose JSON values are numeric strings. It is Serializable, and so are its nested types,
 * because Java serialization needs every field's type to be serializable.
 */
package me.daldelia.telnovel.data.network.model.entities

import java.io.Serializable
import java.util.Currency
import java.util.Date
import com.google.gson.annotations.SerializedName as JsonName

data class RsvpOffer(
        @field:JsonName("id") val uuid: String,
        val legacyId: Int,
        val name: String,
        val description: String,
        val type: RsvpType,
        val price: Double,
        val fee: Double,
        val currency: Currency,
        val startingTime: Date,
        val closingTime: Date,
        val guestCapacity: Int?,
        val availableTickets: Int?,
        val maxTicketsPerTransaction: Int,
        val tableManagementOfferId: String?,
        val tableId: String?,
        val generalAdmissionId: String?,
        val tableLabel: String?,
        val settings: Settings
): Serializable {

    /**
     * Not the Parcelable Settings in this package; this one is Serializable because RsvpOffer
     * holds it.
     */
    data class Settings(
        val isSoldOut: Boolean,
        val isPayAtDoor: Boolean,
        val isSalesClosed: Boolean,
        val needsCaptcha: Boolean,
        val needsVerifiedUser: Boolean,
        val allowsApp18: Boolean,
        val isTableManagement: Boolean,
        val isSiae: Boolean,
        val isNominative: Boolean
    ): Serializable
    enum class RsvpType {
        /**
         * Gson matches enum constants by these names, so JSON value "2" becomes TICKET.
         */
        @JsonName("1")
        GUEST_LIST,
        @JsonName("2")
        TICKET,
        @JsonName("3")
        BOTTLE_SERVICE,
        @JsonName("4")
        SPECIAL_DEAL,
        @JsonName("5")
        STAFF,
        @JsonName("6")
        VIP;

        fun typeText(): String {
            // The when is exhaustive, so a new constant must get a branch here or the code will
            // not compile.
            return when (this) {
                GUEST_LIST -> "GUEST LIST"
                TICKET -> "TICKET"
                BOTTLE_SERVICE -> "BOTTLE SERVICE"
                SPECIAL_DEAL -> "SPECIAL DEAL"
                STAFF -> "STAFF"
                VIP -> "VIP"
            }
        }
    }

}
