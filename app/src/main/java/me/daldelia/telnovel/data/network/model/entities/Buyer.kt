/*
 * Buyer carries a person's first and last name, id, email and an optional profile image URL.
 * writeToParcel writes these in declared order, and CREATOR reads them back in the same order.
 * Only the image URL may be null.
 */
package me.daldelia.telnovel.data.network.model.entities

import android.os.Parcel
import android.os.Parcelable

data class Buyer
constructor(

        val firstName: String,
        val lastName: String,
        val id: Int,
        val email: String,
        val profileImageUrl: String?) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        with(dest) {
            writeString(firstName)
            writeString(lastName)
            writeInt(id)
            writeString(email)
            // writeString accepts null, and the matching readString returns null for it. That is
            // why profileImageUrl needs no presence flag, unlike the nested objects in Booking.
            writeString(profileImageUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<Buyer>
    {
        override fun createFromParcel(parcel: Parcel): Buyer
        {
            with(parcel) {
                // The three required strings use `!!`. A null read at any of them throws instead
                // of building a Buyer with a missing name or email.
                val firstName = readString()!!
                val lastName = readString()!!
                val id = readInt()
                val email = readString()!!
                val profileImageUrl = readString()
                return Buyer(firstName, lastName, id, email, profileImageUrl)
            }
        }

        override fun newArray(size: Int): Array<Buyer?> = arrayOfNulls(size)
    }
}
