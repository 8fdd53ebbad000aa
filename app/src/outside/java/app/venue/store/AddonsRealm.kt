/*
 * Opens a Realm file named addons.realm holding add-on, price and localized-text objects; the
 * realm opens as soon as an instance is constructed.
 */
package app.venue.store

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import me.daldelia.telnovel.data.database.model.local.addons.StoredAddon
import me.daldelia.telnovel.data.database.model.local.addons.StoredLocalizedText
import me.daldelia.telnovel.data.database.model.local.addons.StoredPrice

class AddonsRealm {
    val configuration = RealmConfiguration.Builder(
            setOf(StoredAddon::class, StoredPrice::class, StoredLocalizedText::class)
    )
            .name("addons.realm")
            .deleteRealmIfMigrationNeeded()
            .build()

    var realm = Realm.open(configuration)
}
