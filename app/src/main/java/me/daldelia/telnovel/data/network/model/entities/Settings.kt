/*
 * Parcelable holder of a single flag, written to the parcel as an int and read back by the
 * Creator.
 */
package me.daldelia.telnovel.data.network.model.entities

import android.os.Parcel
import android.os.Parcelable

data class Settings (val isSiae: Boolean): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSiae) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Settings> = Creator()
    }

    class Creator : Parcelable.Creator<Settings> {
        /**
         * Any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) = Settings(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<Settings?> {
            return arrayOfNulls(size)
        }
    }
}
