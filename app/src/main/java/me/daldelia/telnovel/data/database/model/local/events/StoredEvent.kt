package me.daldelia.telnovel.data.database.model.local.events

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class StoredEvent : RealmObject {
    /**
     * Primary keys must be unique within a Realm, so every object left at the default 0 shares one
     * key.
     */
    @PrimaryKey
    var _id: Int = 0

    var _partition: String? = null

    var uuid: String? = null

    var name: String? = null

    var about: String? = null

    var startingTime: RealmInstant? = null

    var endingTime: RealmInstant? = null

    var timeZone: String? = null

    var coverUrl: String? = null

    /**
     * Starts at 0.0, not null; it is null only when explicitly assigned.
     */
    var revenueAmount: Double? = 0.0
    var revenueAmountcurrency: String? = null

    var impressionsCount: Int = 0

    var bookingsCount: Int = 0

    var venueId: Int = 0

    var isSiae: Boolean = false
}
