package app.util

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * Written from its caller, AddGuestStateUpdater, which shows the chosen event as
 * "<start> | <name>": the start's date and time in the event's time zone, e.g. "24/05/2025 23:00".
 */
object DateFormatting {
    @JvmStatic
    fun formatDateTime(time: ZonedDateTime, zone: TimeZone): String =
        DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").withZone(zone.toZoneId()).format(time)
}
