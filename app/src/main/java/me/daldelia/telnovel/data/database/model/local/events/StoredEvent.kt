/*
 * Holds an event as flat Realm columns and rebuilds a network Event from them, converting stored
 * instants to zoned date-times, pairing the revenue amount with its currency code and resolving
 * the stored zone id into a TimeZone.
 */
package me.daldelia.telnovel.data.database.model.local.events

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.Currency
import java.util.TimeZone
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.model.entities.Revenue
import me.daldelia.telnovel.data.network.model.entities.Settings
import me.daldelia.telnovel.data.model.entities.Stats
import me.daldelia.telnovel.data.model.entities.Venue
import converters.RealmConverters as DateTimeConverter

/**
 * Locally stored event, persisted in Realm.
 */
public class StoredEvent : RealmObject {
    /**
     * Primary key, also passed as the rebuilt Event's first value.
     */
    @PrimaryKey
    public var _id: Int = 0

    public var _partition: String = ""

    public var uuid: String = ""

    public var name: String = ""

    public var about: String? = null

    /**
     * A null instant stays null in the Event, since conversion runs only inside let.
     */
    public var startingTime: RealmInstant? = null

    public var endingTime: RealmInstant? = null

    /**
     * An unrecognized id makes TimeZone.getTimeZone fall back to GMT.
     */
    public var timeZone: String = "Europe/Madrid"

    public var coverUrl: String = ""

    /**
     * When null, Stats gets no Revenue, while the counts still pass through.
     */
    public var revenueAmount: Double? = null

    /**
     * Currency.getInstance throws on an unknown code, but only when revenueAmount is non-null.
     */
    public var revenueAmountcurrency: String = "EUR"

    public var impressionsCount: Int = 0

    public var bookingsCount: Int = 0

    public var venueId: Int = 0

    public var isSiae: Boolean = false

    /**
     * Maps this stored event to a network [Event]; the venue only carries the given id.
     */
    public fun getEvent(venueId: Int): Event {
        // Venue uses the venueId argument, which shadows the stored field, with an empty second
        // value.
        return Event(
            _id,
            uuid,
            name,
            about,
            startingTime?.let { DateTimeConverter.toZonedDateTime(it) },
            endingTime?.let { DateTimeConverter.toZonedDateTime(it) },
            coverUrl,
            Stats(
                revenueAmount?.let { Revenue(it, Currency.getInstance(revenueAmountcurrency)) },
                impressionsCount,
                bookingsCount
            ),
            Venue(venueId, ""),
            TimeZone.getTimeZone(timeZone),
            Settings(isSiae)
        )
    }
}
