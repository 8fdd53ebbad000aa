// Stand-in for Realm Kotlin (io.realm.kotlin.mongodb), not the real SDK: the sync session of a
// Realm. There is no server: the Realm's data is all there is, so the session is always connected
// and has nothing to download or upload.
package io.realm.kotlin.mongodb.sync

import kotlin.time.Duration

interface SyncSession {
    val connectionState: ConnectionState

    /** Waits until the server's changes are in the Realm: true at once, as there is no server. */
    suspend fun downloadAllServerChanges(timeout: Duration = Duration.INFINITE): Boolean
}

enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
