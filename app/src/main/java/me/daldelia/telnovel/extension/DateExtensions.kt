/*
 * Formats dates in a chosen time zone and finds the start of a day that begins at 6 AM. The
 * formatters return an empty string when the zone is null. Each call builds a new SimpleDateFormat
 * in the default locale.
 */
package me.daldelia.telnovel.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.dayShortDescription(timeZone: TimeZone?) = if (timeZone == null) ""
else SimpleDateFormat("EEEEEd", Locale.getDefault()).apply { this.timeZone = timeZone }.format(this)

fun Date.monthShortDescription(timeZone: TimeZone?) = if (timeZone == null) ""
else SimpleDateFormat("MMM", Locale.getDefault()).apply { this.timeZone = timeZone }.format(this)

fun Date.timeDescription(timeZone: TimeZone?) = if (timeZone == null) ""
else SimpleDateFormat("HH:mm", Locale.getDefault()).apply { this.timeZone = timeZone }.format(this)

/**
 * Example: 03:30 on the 10th becomes 21:30 on the 9th, giving 06:01:00 on the 9th. 14:00 on the
 * 10th gives 06:01:00 on the 10th. Milliseconds are not reset.
 */
fun Date.getStartDateThresholdUTC(timeZone: TimeZone) : Date {
    val currentCal = Calendar.getInstance(timeZone)
    currentCal.time = this
    currentCal.add(Calendar.HOUR_OF_DAY, -6) // Times before 6 AM belong to the previous day
    currentCal.set(Calendar.HOUR_OF_DAY, 6)
    currentCal.set(Calendar.MINUTE, 1)
    currentCal.set(Calendar.SECOND, 0)
    return currentCal.time
}
