// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the delegate behind
// `val x by backlinks(Source::link)`. Reading the property gives the stored objects of the source
// class whose link property (or list of links) holds this object, found when read. An object that
// is not stored has no backlinks, so its property reads as empty. Queries may also go through the
// property by its name ("x.field == $0").
package io.realm.kotlin.types

import io.realm.kotlin.internal.Store
import io.realm.kotlin.query.RealmResults
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class BacklinksDelegate<T : BaseRealmObject> @PublishedApi internal constructor(
    internal val sourceClass: KClass<T>,
    internal val sourcePropertyName: String
) {

    /** Set when the owner is a stored object or a copy read from a store. */
    @Volatile
    internal var binding: Binding? = null

    internal class Binding(val store: Store, val original: Any, val live: Boolean)

    operator fun getValue(reference: BaseRealmObject, targetProperty: KProperty<*>): RealmResults<T> {
        val bound = binding ?: return RealmResults(emptyList())
        return bound.store.backlinks(sourceClass.java, sourcePropertyName, bound.original, bound.live)
    }
}
