// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the delegate behind
// `val x by backlinks(Source::link)`. The app declares backlink properties but reads none, so this
// stand-in finds no backlinks: reading such a property fails. The store does not persist it (see
// internal/ModelInfo.kt).
package io.realm.kotlin.types

import io.realm.kotlin.query.RealmResults
import kotlin.reflect.KProperty

class BacklinksDelegate<T : BaseRealmObject> internal constructor() {

    operator fun getValue(reference: BaseRealmObject, targetProperty: KProperty<*>): RealmResults<T> =
        throw UnsupportedOperationException("The Realm Kotlin stand-in does not read backlinks ('${targetProperty.name}')")
}
