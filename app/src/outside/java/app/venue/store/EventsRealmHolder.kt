/*
 * Builds a configuration for the events realm holding StoredEvent, then passes it on to create
 * realm.
 */
package app.venue.store

import app.realmconfig.RealmConfigurationBuilder
import me.daldelia.telnovel.data.database.model.local.events.StoredEvent

class EventsRealmHolder {

    val config = RealmConfigurationBuilder(
        setOf(
            StoredEvent::class
        )
    ).apply {
        name("events.realm")
        // A schema change that needs a migration deletes the stored file instead of migrating it.
        deleteRealmIfMigrationNeeded = true
    }.build()
    var realm = io.realm.kotlin.internal.b_2(config)
}
