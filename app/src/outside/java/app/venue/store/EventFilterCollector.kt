/*
 * Forwards values to a downstream Collector according to kind. Kind 0 turns a ListHolder into the
 * distinct events for eventId, and any other kind wraps a ViewportHint with eventId.
 */
package app.venue.store

import app.flow.Collector
import app.list.ListHolder
import app.paging.GenerationalViewportHint
import app.paging.ViewportHint
import java.time.ZoneOffset
import java.time.ZonedDateTime

class EventFilterCollector(
    private val downstream: Collector,
    private val eventId: Int,
    private val kind: Int
) : Collector {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val holder = value as ListHolder
                // now is taken once per emit in UTC, so every event in the list is compared with
                // the same instant.
                val now = ZonedDateTime.now(ZoneOffset.UTC)
                // Drops events whose ending time has already passed
                downstream.emit(holder.getList().map { it.getEvent(eventId) }
                    .distinct()
                    .filter { event ->
                        val end = event.getEndingTime()
                        // An event with no ending time is always kept.
                        end == null || end > now
                    })
            }
            else -> {
                val hint = value as ViewportHint
                downstream.emit(GenerationalViewportHint(eventId, hint))
            }
        }
    }
}
