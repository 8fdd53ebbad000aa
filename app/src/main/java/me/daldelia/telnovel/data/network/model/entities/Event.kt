/*
 * Event carries an event's data and turns it into a StoredEvent database record through
 * getStoredEvent. It also implements Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. Each of the nullable stats,
 * venue and settings fields is preceded by an int flag, 0 for null and 1 for present.
 */
package me.daldelia.telnovel.data.network.model.entities

import converters.RealmConverters
import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import java.util.TimeZone
import me.daldelia.telnovel.data.database.model.local.events.StoredEvent
import me.daldelia.telnovel.data.model.entities.Stats
import me.daldelia.telnovel.data.model.entities.Venue

data class Event(
        val id: Int,
        val uuid: String,
        val name: String,
        val about: String?,
        val startingTime: ZonedDateTime?,
        val endingTime: ZonedDateTime?,
        val coverUrl: String,
        val stats: Stats?,
        var venue: Venue?,
        var timeZone: TimeZone?,
        val settings: Settings?
) : Parcelable {

    /**
     * The partition key comes from the venueId argument, so 12 gives "venue_12". The stored
     * venueId comes from the event's own venue instead, or -1 when venue is null.
     */
    fun getStoredEvent(venueId: Int): StoredEvent {
        return StoredEvent().apply {
            this._id = id
            this._partition = "venue_$venueId"
            this.uuid = this@Event.uuid
            this.name = this@Event.name
            this.about = this@Event.about
            // Each time is converted only when present, and a null time is stored as null.
            this.startingTime = this@Event.startingTime?.let { RealmConverters.fromZonedDateTime(it) }
            this.endingTime = this@Event.endingTime?.let { RealmConverters.fromZonedDateTime(it) }
            this.coverUrl = this@Event.coverUrl
            this.revenueAmount = stats?.revenue?.amount
            // Currency falls back to "EUR" when stats, revenue or currency is missing. The two
            // counts fall back to 0.
            this.revenueAmountcurrency = stats?.revenue?.currency?.currencyCode ?: "EUR"
            this.impressionsCount = stats?.impressionsCount ?: 0
            this.bookingsCount = stats?.bookingsCount ?: 0
            this.venueId = venue?.id ?: -1
            this.isSiae = settings?.isSiae ?: false
        }
    }

    /**
     * The write order is id, uuid, name, about, the two times, coverUrl, stats, venue, timeZone,
     * settings. Reordering this breaks createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(about)
        parcel.writeSerializable(startingTime)
        parcel.writeSerializable(endingTime)
        parcel.writeString(coverUrl)
        if (stats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeSerializable(stats)
        }
        if (venue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeSerializable(venue)
        }
        // timeZone gets no flag because writeSerializable and readSerializable already carry null.
        parcel.writeSerializable(timeZone)
        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Settings writes its own fields inline, and Settings.CREATOR reads them back at the
            // same position.
            settings.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            // uuid, name and coverUrl are read with !!, so a null in those slots throws.
            return Event(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as ZonedDateTime?,
                    parcel.readSerializable() as ZonedDateTime?,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readSerializable() as Stats,
                    if (parcel.readInt() == 0) null else parcel.readSerializable() as Venue,
                    parcel.readSerializable() as TimeZone?,
                    if (parcel.readInt() != 0) Settings.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }
}
