/*
 * Carries the result of adding a guest as one Parcelable made of an id, a legacy id, a quantity, a
 * nested Buyer and a nested Rsvp. Each class writes its fields straight into the same Parcel. The
 * matching CREATOR reads them back in the same order. The outer class calls the nested writers and
 * creators inline, so the whole object becomes one flat run of values.
 */
package me.daldelia.telnovel.data.network.model.responses

import android.os.Parcel
import android.os.Parcelable
import java.util.Currency

data class AddGuestResponse(
    val id: String,
    val legacyId: Int,
    val buyer: Buyer,
    val quantity: Int,
    val rsvp: Rsvp
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the fields in the order that CREATOR.createFromParcel reads them. Buyer and Rsvp go
     * in inline with no type or null marker, so the reader must call their creators at exactly
     * these two positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(legacyId)
        buyer.writeToParcel(dest, flags)
        dest.writeInt(quantity)
        rsvp.writeToParcel(dest, flags)
    }

    data class Buyer(
        val firstName: String,
        val lastName: String,
        val email: String
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(firstName)
            dest.writeString(lastName)
            dest.writeString(email)
        }

        companion object CREATOR : Parcelable.Creator<Buyer> {

            /**
             * Reads the three strings in the order writeToParcel wrote them. The !! throws if a
             * null string comes back.
             */
            override fun createFromParcel(parcel: Parcel) =
                Buyer(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<Buyer>(size)
        }
    }

    data class Rsvp(
        val id: String,
        val legacyId: Int,
        val description: String,
        val price: Double,
        val currency: Currency
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(legacyId)
            dest.writeString(description)
            dest.writeDouble(price)
            // Currency is written as a Serializable, so createFromParcel casts the result of
            // readSerializable back to Currency.
            dest.writeSerializable(currency)
        }

        companion object CREATOR : Parcelable.Creator<Rsvp> {

            override fun createFromParcel(parcel: Parcel) =
                Rsvp(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readSerializable() as Currency
                )

            override fun newArray(size: Int) = arrayOfNulls<Rsvp>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddGuestResponse> {

        /**
         * Reads the id, legacyId, the Buyer fields, quantity, then the Rsvp fields. Changing any
         * step shifts every later read out of line.
         */
        override fun createFromParcel(parcel: Parcel) =
            AddGuestResponse(
                parcel.readString()!!,
                parcel.readInt(),
                Buyer.createFromParcel(parcel),
                parcel.readInt(),
                Rsvp.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<AddGuestResponse>(size)
    }
}
