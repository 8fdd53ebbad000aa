package me.daldelia.telnovel.helper

import java.util.Locale
import me.daldelia.telnovel.App
import me.daldelia.telnovel.data.network.MetadataProvider

/**
 * What the network layer sends about the app (AppModule.metadataProvider builds it with no
 * arguments): the version from App, the device language read on each call.
 */
class MetadataHelper : MetadataProvider {
    override val versionCode: Int
        get() = App.appVersionCode
    override val appVersion: String
        get() = App.appVersionName
    override val language: String
        get() = Locale.getDefault().language
    override val realmResetClientErrorMessage: String
        get() = "The local data was reset by the server. Please log in again."
    override val realmResetClientErrorTitle: String
        get() = "Sync error"
}
