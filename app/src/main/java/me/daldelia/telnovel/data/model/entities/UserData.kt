/*
 * Carries a user's identity and profile fields and moves them through an Android Parcel in a fixed
 * field order.
 */
package me.daldelia.telnovel.data.model.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserData(
    val id: String,
    val legacyId: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val profileImageUrl: String
) : Parcelable {

    /**
     * createFromParcel reads the fields back in this same order. Changing one method without the
     * other shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(legacyId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(profileImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            // Each string is asserted non-null with !!, so a null read from the parcel throws
            // instead of building a UserData.
            return UserData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }
}
