/*
 * Booking holds one booking's details and can be flattened into an Android Parcel and rebuilt from
 * it. writeToParcel writes the fields in a fixed order, and createFromParcel in CREATOR reads them
 * back in exactly the same order. Each nullable nested object is preceded by an int flag, 0 for
 * null and 1 for present. Each nullable list is written as the flag, then a count, then its
 * elements. The nested types write themselves with their own writeToParcel and are rebuilt by
 * their own creators, so a field added or moved on one side must be mirrored on the other.
 */
package me.daldelia.telnovel.data.network.model.entities

import android.os.Parcel
import android.os.Parcelable

data class Booking
constructor(

        var id: Int,
        var quantity: Int = 1,
        var attendee: Attendee?,
        var buyer: Buyer?,
        var rsvp: Rsvp?,
        var channel: Channel?,
        var passes: MutableList<Pass>?,
        var checkIns: Int = 0,
        val isNominative: Boolean,
        val addOns: List<BookingAddonData>?,
        val price: DisaggregatedCostData?,
        val isOfflinePaid: Boolean

) : Parcelable
{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        with(dest) {
            writeInt(id)
            writeInt(quantity)

            // A null attendee writes only 0. A present one writes 1 and then its own fields, and
            // createFromParcel reads that flag to decide whether to call
            // Attendee.createFromParcel. Buyer, rsvp, channel and price below use the same layout.
            attendee.let { attendee ->
                if (attendee == null) {
                    writeInt(0)
                }
                else {
                    writeInt(1)
                    attendee.writeToParcel(this, flags)
                }
            }

            buyer.let { buyer ->
                if (buyer == null) {
                    writeInt(0)
                }
                else {
                    writeInt(1)
                    buyer.writeToParcel(this, flags)
                }
            }

            rsvp.let { rsvp ->
                if (rsvp == null) {
                    writeInt(0)
                }
                else {
                    writeInt(1)
                    rsvp.writeToParcel(this, flags)
                }
            }

            channel.let { channel ->
                if (channel == null) {
                    writeInt(0)
                }
                else {
                    writeInt(1)
                    channel.writeToParcel(this, flags)
                }
            }

            // Two passes are written as 1, 2, then the fields of each pass in list order. A null
            // list writes only 0. An empty list writes 1 and 0, so it comes back as an empty list,
            // not null.
            passes.let { passes ->
                if (passes == null) {
                    writeInt(0)
                }
                else {
                    writeInt(1)
                    writeInt(passes.size)
                    for (pass in passes) {
                        pass.writeToParcel(this, flags)
                    }
                }
            }

            writeInt(checkIns)
            // Booleans travel as ints. The reader treats any nonzero value as true.
            writeInt(if (isNominative) 1 else 0)

            addOns.let {
                if (it == null) {
                    writeInt(0)
                }
                else {
                    writeInt(1)
                    writeInt(it.size)
                    for (element in it) {
                        element.writeToParcel(this, flags)
                    }
                }
            }

            price.let {
                if (it == null) {
                    writeInt(0)
                }
                else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }

            // This must stay the last write, because createFromParcel reads isOfflinePaid last.
            writeInt(if (isOfflinePaid) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Booking>
    {
        override fun createFromParcel(parcel: Parcel): Booking
        {
            with(parcel) {
                val id = readInt()
                val quantity = readInt()

                // Each read consumes the next value in the parcel. If a flag is skipped or read
                // out of order, every later field is read from the wrong position.
                val attendee: Attendee? = if (readInt() == 0) null else Attendee.createFromParcel(this)
                val buyer: Buyer? = if (readInt() == 0) null else Buyer.createFromParcel(this)
                val rsvp: Rsvp? = if (readInt() == 0) null else Rsvp.CREATOR.createFromParcel(this)
                val channel: Channel? = if (readInt() == 0) null else Channel.createFromParcel(this)

                val passes: MutableList<Pass>? = if (readInt() == 0) null
                else {
                    // The element count written by writeToParcel sets how many Pass objects are
                    // rebuilt. A count of 0 gives an empty list.
                    val n = readInt()
                    val arrayList = mutableListOf<Pass>()
                    for (i in 0 until n) {
                        arrayList.add(Pass.CREATOR.createFromParcel(this))
                    }
                    arrayList
                }

                val checkIns: Int = readInt()
                val isNominative: Boolean = readInt() != 0

                // This is read into a MutableList, then passed to the read-only List property
                // addOns.
                val addOns: MutableList<BookingAddonData>? = if (readInt() == 0) null
                else {
                    val n = readInt()
                    val arrayList = mutableListOf<BookingAddonData>()
                    for (i in 0 until n) {
                        arrayList.add(BookingAddonData.createFromParcel(this))
                    }
                    arrayList
                }

                val price: DisaggregatedCostData? = if (readInt() == 0) null else DisaggregatedCostData.createFromParcel(this)

                val isOfflinePaid = readInt() != 0
                // The arguments follow the constructor's declared order, not the order in which
                // the values were read. Here the two orders happen to match.
                return Booking(id, quantity, attendee, buyer, rsvp, channel, passes, checkIns, isNominative, addOns, price, isOfflinePaid)
            }
        }

        override fun newArray(size: Int): Array<Booking?> = arrayOfNulls(size)
    }
}
