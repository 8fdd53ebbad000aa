// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: what RealmQuery.asFlow emits, the
// query's results when collecting starts (InitialResults) and again after each write to the Realm
// (UpdatedResults).
package io.realm.kotlin.notifications

import io.realm.kotlin.query.RealmResults

interface ResultsChange<T> {
    val list: RealmResults<T>
}

interface InitialResults<T> : ResultsChange<T>

interface UpdatedResults<T> : ResultsChange<T>
