// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: query<T>(...), the same as
// query(T::class, ...).
package io.realm.kotlin.ext

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject

inline fun <reified T : BaseRealmObject> TypedRealm.query(query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T> =
    query(T::class, query, *args)
