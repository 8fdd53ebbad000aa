package app.util

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * The app part of the other versions' ObjectUtils (its other members are library internals, in
 * ObjectUtils.rest.kt outside the build): the date line of an add-guest event card (EventHeaderBinding).
 */
abstract class ObjectUtils {

    companion object {
        @JvmStatic
        fun formatDate(time: ZonedDateTime, zone: TimeZone?): String {
            // A null zone means the system default. The instant is converted to that zone before
            // formatting, so the day shown may differ from the day in `time`'s own zone.
            val zoneId = zone?.toZoneId() ?: ZoneId.systemDefault()
            // Five E letters give the narrow weekday form, followed by the day of month. In an
            // English locale, Monday the 5th gives "M.5".
            return DateTimeFormatter.ofPattern("EEEEE.d").withZone(zoneId).format(time)
        }
    }
}
