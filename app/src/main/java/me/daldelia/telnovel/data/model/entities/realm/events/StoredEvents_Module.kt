/*
 * Registers StoredEvent as the only class in this Realm module.
 */
package me.daldelia.telnovel.data.model.entities.realm.events

import io.realm.annotations.RealmModule

@RealmModule(
    classes = [
        StoredEvent::class
    ]
)
class StoredEvents_Module
