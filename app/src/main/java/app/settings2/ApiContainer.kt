/*
 * Bundles five API clients, a preferences data source and a metadata provider as read-only
 * properties, and exposes three RestMetadata values beside them; the class adds no behaviour of
 * its own.
 */
package app.settings2

import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.RestMetadata
import me.daldelia.telnovel.data.network.api.AuthAPI
import me.daldelia.telnovel.data.network.api.CoreAPI
import me.daldelia.telnovel.data.network.api.MonolithAPI
import me.daldelia.telnovel.data.network.api.OfferAPI
import me.daldelia.telnovel.data.network.api.UsersAPI

/**
 * Groups the network APIs, preferences source and metadata provider; platform and thumbnail sizes
 * come from RestMetadata at construction.
 */
class ApiContainer(
    val coreApi: CoreAPI,
    val monolithApi: MonolithAPI,
    val usersApi: UsersAPI,
    val authApi: AuthAPI,
    val offerApi: OfferAPI,
    val preferencesDataSource: PreferencesDataSource,
    val metadataProvider: MetadataProvider
) {
    /**
     * Read-only; holds whatever RestMetadata.PLATFORM is when the container is built.
     */
    val platform = RestMetadata.PLATFORM
    /**
     * Paired with thumbHeight below; neither value is checked or scaled here.
     */
    val thumbWidth = RestMetadata.THUMB_WIDTH
    val thumbHeight = RestMetadata.THUMB_HEIGHT
}
