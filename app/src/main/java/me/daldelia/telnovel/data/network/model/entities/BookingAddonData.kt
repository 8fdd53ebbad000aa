/*
 * BookingAddonData pairs an add-on id with a quantity, both kept as strings. The Parcelable
 * methods write and read the two strings in the same order. toStoredBookingAddon copies the pair
 * into the database-side StoredBookingAddon.
 */
package me.daldelia.telnovel.data.network.model.entities

import android.os.Parcel
import android.os.Parcelable
import me.daldelia.telnovel.data.database.model.local.stored.StoredBookingAddon

data class BookingAddonData(
        val addOnId: String,
        val quantity: String) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // Each call builds a new StoredBookingAddon and sets both fields on it. The result shares no
    // state with this object beyond the two string values.
    fun toStoredBookingAddon(): StoredBookingAddon {
        val addOnData = StoredBookingAddon()
        addOnData.addOnId = addOnId
        addOnData.quantity = quantity
        return addOnData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(addOnId)
            writeString(quantity)
        }
    }

    companion object CREATOR : Parcelable.Creator<BookingAddonData>
    {
        override fun createFromParcel(parcel: Parcel): BookingAddonData
        {
            with(parcel) {
                // The properties are non-null, so `!!` throws a NullPointerException if the parcel
                // holds a null string at either position.
                val addOnId = readString()!!
                val quantity = readString()!!
                return BookingAddonData(addOnId, quantity)
            }
        }

        override fun newArray(size: Int): Array<BookingAddonData?> = arrayOfNulls(size)
    }
}
