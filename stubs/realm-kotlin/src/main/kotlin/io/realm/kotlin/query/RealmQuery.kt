// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: a query over one class of a Realm,
// made by Realm.query. Results keep the table's insertion order.
package io.realm.kotlin.query

import io.realm.kotlin.internal.Predicate
import io.realm.kotlin.internal.RealmImpl
import io.realm.kotlin.types.BaseRealmObject

class RealmQuery<T : BaseRealmObject> internal constructor(
    private val realm: RealmImpl,
    private val clazz: Class<T>,
    private val predicate: Predicate
) {

    /** What the query finds now. */
    fun find(): RealmResults<T> {
        realm.checkOpen()
        return RealmResults(realm.store.find(clazz, predicate))
    }
}
