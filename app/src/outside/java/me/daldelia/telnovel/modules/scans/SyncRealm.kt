/*
 * Casts the data holder's primary store to RealmSyncManager and starts its sync at the given
 * interval, inside launchSafely.
 */
package me.daldelia.telnovel.modules.scans

import me.daldelia.telnovel.data.database.RealmSyncManager
import me.daldelia.telnovel.modules.base.launchSafely

/**
 * Starts the sync of the local database.
 */
suspend fun ScanViewModel.syncRealm(interval: Int) {
    launchSafely {
        val manager = (scanSession.dataHolder.primary as RealmSyncManager)
        manager.initRealmSync(interval)
    }
}
