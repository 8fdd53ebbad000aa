/*
 * Channel describes a channel by numeric id, uuid, name, optional profile image URL and a mutable
 * check-in count. It parcels these five values in declared order, and CREATOR reads them back in
 * the same order to rebuild an equal Channel.
 */
package me.daldelia.telnovel.data.network.model.entities

import android.os.Parcel
import android.os.Parcelable

data class Channel
constructor(

        val id: Int,
        val uuid: String,
        val name: String,
        val profileImageUrl: String?,
        var checkIns: Int = 0) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        with(dest) {
            writeInt(id)
            writeString(uuid)
            writeString(name)
            writeString(profileImageUrl)
            // checkIns is mutable and defaults to 0. Its current value is written, so any change
            // made before parcelling survives the round trip.
            writeInt(checkIns)
        }
    }

    companion object CREATOR : Parcelable.Creator<Channel>
    {
        override fun createFromParcel(parcel: Parcel): Channel
        {
            with(parcel) {
                val id = readInt()
                // uuid and name must be non-null in the parcel, or `!!` throws. profileImageUrl on
                // the next line may come back null.
                val uuid = readString()!!
                val name = readString()!!
                val profileImageUrl = readString()
                val checkIns = readInt()
                return Channel(id, uuid, name, profileImageUrl, checkIns)
            }
        }

        override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
    }
}
