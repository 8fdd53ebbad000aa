/*
 * Wraps a UserData so it can travel in a Parcel. Writing and reading both delegate entirely to
 * UserData, so User adds no bytes of its own.
 */
package me.daldelia.telnovel.data.model.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class User(
    val data: UserData
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // This reads the exact layout that UserData.writeToParcel wrote.
            return User(UserData.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
