/*
 * Request body for adding guests to an offer on a channel. It carries the booking form fields and
 * the number of tickets.
 */
package me.daldelia.telnovel.data.network.model.entities

import com.google.gson.annotations.SerializedName

data class AddGuestRequest(
        val offerId: String,
        val channelId: String,
        val bookingFormFields: List<AddGuestFormField>,
        val numTickets: Int
) {
    data class AddGuestFormField(val name: AddGuestFormFieldType, val value: String)

    enum class AddGuestFormFieldType {
        /**
         * These names set how each constant is written in JSON, for example FIRST_NAME as
         * "firstName".
         */
        @SerializedName("firstName")
        FIRST_NAME,
        @SerializedName("lastName")
        LAST_NAME,
        @SerializedName("email")
        EMAIL
    }
}
