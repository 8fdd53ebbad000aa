/*
 * Realm-stored booking record with an integer key, a partition string and an offline-paid flag.
 */
package me.daldelia.telnovel.data.database.model.sync

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public class BookingRealmSync : RealmObject {
    /**
     * Realm rejects a second object inserted with an existing key.
     */
    @PrimaryKey
    public var _id: Int = 0

    public var _partition: String = ""

    public var isOfflinePaid: Boolean = false
}
