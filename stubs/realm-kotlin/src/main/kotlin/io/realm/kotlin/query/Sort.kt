// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the order of RealmQuery.sort.
package io.realm.kotlin.query

enum class Sort {
    ASCENDING,
    DESCENDING
}
