/*
 * Pass holds a pass code, its allowed check-ins per pass, an optional holder name and a check-in
 * flag. It is parcelled by hand, with writeToParcel and Creator sharing one field order: id, code,
 * checkInsAllowedPerPass, firstName, lastName, isCheckinDone.
 */
package me.daldelia.telnovel.data.network.model.entities

import android.os.Parcel
import android.os.Parcelable

data class Pass(
        val id: String?,
        val code: String,
        val checkInsAllowedPerPass: Int,
        val firstName: String?,
        val lastName: String?,
        var isCheckinDone: Boolean = false) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeInt(checkInsAllowedPerPass)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // The Boolean travels as an int, with 1 meaning true. The reader treats any non-zero value
        // as true.
        parcel.writeInt(if (isCheckinDone) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Pass> {
        override fun createFromParcel(parcel: Parcel): Pass {
            return Pass(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Pass?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pass> = Creator()
    }
}
