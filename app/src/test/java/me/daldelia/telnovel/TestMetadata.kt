package me.daldelia.telnovel

import me.daldelia.telnovel.data.network.MetadataProvider

/** What the tests tell the network layer about the app. */
object TestMetadata : MetadataProvider {
    override val versionCode = 188
    override val appVersion = "2.5"
    override val language = "en"
    override val realmResetClientErrorMessage = ""
    override val realmResetClientErrorTitle = ""
}
