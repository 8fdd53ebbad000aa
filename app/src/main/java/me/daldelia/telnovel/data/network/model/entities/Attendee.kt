/*
 * Holds an attendee's name and email as a parcelable, and can turn them into a stored record
 * partitioned by venue. The parcel carries the three fields in declaration order, and only email
 * may be null.
 */
package me.daldelia.telnovel.data.network.model.entities

import android.os.Parcel
import android.os.Parcelable

import me.daldelia.telnovel.data.database.model.local.stored.StoredAttendee

data class Attendee(
    val firstName: String,
    val lastName: String,
    val email: String?,
) : Parcelable {

    fun fullName() = "$firstName $lastName"

    fun getStoredAttendee(venueId: Int): StoredAttendee {
        return StoredAttendee().apply {
            this.firstName = this@Attendee.firstName
            this.lastName = this@Attendee.lastName
            // Lowercases each name part separately and joins them with a space, so "Ann" and "Lee"
            // give "ann lee".
            this.fullNameLowerCase = "${this@Attendee.firstName.lowercase()} ${this@Attendee.lastName.lowercase()}"
            this.email = this@Attendee.email
            // A venueId of 12 gives the partition "venue_12".
            this._partition = "venue_${venueId}"
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Attendee> {
        override fun createFromParcel(parcel: Parcel): Attendee = Attendee(parcel)
        override fun newArray(size: Int): Array<Attendee?> = arrayOfNulls(size)
    }
}
