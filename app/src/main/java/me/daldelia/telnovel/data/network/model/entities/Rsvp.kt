/*
 * Holds one RSVP entry and makes it Parcelable by hand: writeToParcel writes the nine fields in
 * declaration order, and Creator reads them back in that same order, so both must change together.
 */
package me.daldelia.telnovel.data.network.model.entities

import android.os.Parcel
import android.os.Parcelable

data class Rsvp (
    val id: Int,
    val type: Int,
    val typeText: String,
    val name: String?,
    val displayName: String?,
    val about: String,
    val payment: Payment?,
    val limits: Limits,
    val checkInTime: CheckInTime?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        dest.writeString(typeText)
        dest.writeString(name)
        dest.writeString(displayName)
        dest.writeString(about)
        // Payment, Limits and CheckInTime go through Java serialization instead of field by field.
        dest.writeSerializable(payment)
        dest.writeSerializable(limits)
        dest.writeSerializable(checkInTime)
    }

    class Creator : Parcelable.Creator<Rsvp> {
        override fun newArray(size: Int) = arrayOfNulls<Rsvp>(size)
        /**
         * A null typeText or about makes the !! throw, and a null limits fails the non-null cast.
         */
        override fun createFromParcel(parcel: Parcel) = Rsvp(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readSerializable() as Payment?,
            parcel.readSerializable() as Limits,
            parcel.readSerializable() as CheckInTime?
        )
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild Rsvp from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<Rsvp> = Creator()
    }
}
