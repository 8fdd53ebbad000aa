package me.daldelia.telnovel.data.database.model.local.addons

import io.realm.kotlin.types.EmbeddedRealmObject
import me.daldelia.telnovel.data.network.model.entities.AddonData

/**
 * An add-on's text in each language the backend sends; a missing language stays null.
 */
class StoredLocalizedText : EmbeddedRealmObject {
    var es: String? = null
    var en: String? = null
    var it: String? = null
    var fr: String? = null
    var de: String? = null
    var ca: String? = null
    var pt: String? = null

    fun toLocalizedTextData() = AddonData.LocalizedTextData(es, en, it, fr, de, ca, pt)
}
