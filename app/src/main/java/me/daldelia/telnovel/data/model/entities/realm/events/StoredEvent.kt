/*
 * Maps a Realm-stored event row, scoped by a partition string, into the app's Event domain object.
 * Revenue, counters and the SIAE flag are kept as flat columns here and are regrouped into Stats
 * and Settings when the Event is built.
 */
package me.daldelia.telnovel.data.model.entities.realm.events

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.Currency
import java.util.Date
import java.util.TimeZone

import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.Revenue
import me.daldelia.telnovel.data.model.entities.Settings
import me.daldelia.telnovel.data.model.entities.Stats
import me.daldelia.telnovel.data.model.entities.Venue

/**
 * getEvent builds a Revenue only when revenueAmount is non-null, and Currency.getInstance throws
 * IllegalArgumentException for an unknown currency code. TimeZone.getTimeZone falls back to GMT
 * for an unknown id instead of failing. The Venue takes its id from the argument rather than the
 * stored venueId, and its name is left empty.
 */
open class StoredEvent(
    @PrimaryKey
    open var _id: Int = 0,

    @Required
    open var _partition: String = "",

    open var name: String = "",
    open var about: String? = null,
    open var startingTime: Date = Date(),
    open var endingTime: Date = Date(),
    open var timeZone: String = "Europe/Madrid",
    open var coverUrl: String = "",
    open var revenueAmount: Double? = null,
    open var revenueAmountcurrency: String = "EUR",
    open var impressionsCount: Int = 0,
    open var bookingsCount: Int = 0,
    open var venueId: Int = 0,
    open var isSiae: Boolean = false
) : RealmObject() {

    /** Get the event */
    fun getEvent(venueId: Int) = Event(
        id = this._id,
        name = this.name,
        about = this.about,
        startingTime = this.startingTime,
        endingTime = this.endingTime,
        coverUrl = this.coverUrl,
        stats = Stats(
            revenue = this.revenueAmount?.let { Revenue(amount = it, currency = Currency.getInstance(this.revenueAmountcurrency)) },
            impressionsCount = this.impressionsCount,
            bookingsCount = this.bookingsCount
        ),
        venue = Venue(
            id = venueId,
            name = ""
        ),
        timeZone = TimeZone.getTimeZone(this.timeZone),
        settings = Settings(
            isSiae = this.isSiae
        )
    )
}
