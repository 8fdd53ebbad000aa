/*
 * Defines a stored cancellation record for an event, keyed by an integer id, with eventId indexed
 * for equality queries.
 */
package me.daldelia.telnovel.data.model.entities.realm.checkins

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.Date

/**
 * Because _id defaults to 0, each record needs a distinct id set before storing, since Realm
 * rejects duplicate primary keys.
 */
open class Bookings_Cancelled(
    @PrimaryKey
    var _id: Int = 0,

    @Index
    var eventId: Int = 0,

    @Required
    var _partition: String = "",

    var createdAt: Date = Date(),

    var createdBy: Int = 0
) : RealmObject()
