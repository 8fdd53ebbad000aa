// Stand-in for Realm Kotlin (io.realm.kotlin.mongodb), not the real SDK: an App Services
// application, with no server behind it (sync is a server: the data stays in the local Realm).
package io.realm.kotlin.mongodb

interface App {
    val appId: String

    /** Releases the app; nothing is held here. */
    fun close()

    companion object {
        fun create(appId: String): App = LocalApp(appId)
    }
}

private class LocalApp(override val appId: String) : App {
    override fun close() = Unit
}
