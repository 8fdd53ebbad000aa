package me.daldelia.telnovel.data.database

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import me.daldelia.telnovel.data.database.model.sync.BookingRealmSync
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_BookingManuals
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_BookingScans
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_Channels
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_Details
import me.daldelia.telnovel.data.database.model.sync.checkins.CheckIns_WelleVo
import me.daldelia.telnovel.data.database.model.sync.checkins.Tickets_Cancelled

/**
 * Holds the synced Realm (Realm Kotlin) of one venue: partition "venue_<venueId>", the synced
 * classes as schema. MongoDB Realm's App and partition sync are a server, which the Realm Kotlin
 * stand-in does not have, so the realm is opened with a plain RealmConfiguration of the synced
 * schema, named after the partition, and its data stays local; nothing here raises a sync error,
 * so no sync error handler is set.
 */
class RealmSyncManager {

    /** The open synced realm, null until initRealmSync has run. */
    var realm: Realm? = null

    private var partition: String? = null

    /**
     * Opens the synced realm of the venue, closing the one of another venue first; an open realm
     * of the same venue is kept.
     */
    suspend fun initRealmSync(venueId: Int) {
        val venuePartition = "venue_$venueId"
        if (realm != null && partition == venuePartition) return
        realm?.close()
        val config = RealmConfiguration.Builder(SYNCED_SCHEMA).name("$venuePartition.realm").build()
        realm = Realm.open(config)
        partition = venuePartition
    }

    companion object {
        val SYNCED_SCHEMA = setOf(
            CheckIns::class, CheckIns_BookingManuals::class, CheckIns_BookingScans::class,
            CheckIns_Channels::class, CheckIns_Details::class, CheckIns_WelleVo::class,
            Tickets_Cancelled::class, BookingRealmSync::class,
        )
    }
}
