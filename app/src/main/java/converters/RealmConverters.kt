package converters

import io.realm.kotlin.types.RealmInstant
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Converts between the app's ZonedDateTime values and the RealmInstant that Realm stores. The
 * instant keeps the point in time, not the zone, so times read back come in UTC.
 */
object RealmConverters {

    fun toRealmInstant(dateTime: ZonedDateTime): RealmInstant {
        val instant = dateTime.toInstant()
        return RealmInstant.from(instant.epochSecond, instant.nano)
    }

    fun fromZonedDateTime(dateTime: ZonedDateTime): RealmInstant = toRealmInstant(dateTime)

    fun toZonedDateTime(instant: RealmInstant): ZonedDateTime = ZonedDateTime.ofInstant(
        Instant.ofEpochSecond(instant.epochSeconds, instant.nanosecondsOfSecond.toLong()),
        ZoneOffset.UTC
    )
}
