// Stand-in for Realm Kotlin (io.realm.kotlin.mongodb), not the real SDK: realm.syncSession (see
// sync/SyncSession.kt).
package io.realm.kotlin.mongodb

import io.realm.kotlin.Realm
import io.realm.kotlin.mongodb.sync.ConnectionState
import io.realm.kotlin.mongodb.sync.SyncSession
import kotlin.time.Duration

val Realm.syncSession: SyncSession
    get() = LocalSyncSession

private object LocalSyncSession : SyncSession {
    override val connectionState: ConnectionState
        get() = ConnectionState.CONNECTED

    override suspend fun downloadAllServerChanges(timeout: Duration): Boolean = true
}
