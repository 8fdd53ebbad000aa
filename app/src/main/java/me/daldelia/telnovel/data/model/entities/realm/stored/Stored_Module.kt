/*
 * Groups the eight stored entity classes into one Realm module, so a configuration given this
 * module uses exactly these classes as its schema.
 */
package me.daldelia.telnovel.data.model.entities.realm.stored

import io.realm.annotations.RealmModule

@RealmModule(
    classes = [
        StoredAttendee::class,
        StoredBooking::class,
        StoredBuyer::class,
        StoredChannel::class,
        StoredPass::class,
        StoredRsvp::class,
        StoredEventDetails::class,
        StoredExtraPrice::class
    ]
)
class Stored_Module
