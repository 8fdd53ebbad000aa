// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: what Realm and MutableRealm share,
// queries (see internal/Rql.kt for the query language).
package io.realm.kotlin

import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

interface TypedRealm {
    /** The objects of clazz that match query, where $0, $1 ... stand for args. */
    fun <T : BaseRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>
}
