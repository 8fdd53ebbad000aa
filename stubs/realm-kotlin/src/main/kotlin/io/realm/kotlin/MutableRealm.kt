// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the Realm inside a write. Its
// queries give the stored objects themselves, so setting their properties changes the store.
package io.realm.kotlin

import io.realm.kotlin.types.BaseRealmObject

interface MutableRealm : TypedRealm {

    /**
     * Stores instance and everything it links to, and returns the stored object (instance itself
     * when it is stored already). An object whose primary key is stored already fails with
     * updatePolicy ERROR and updates the stored object with ALL.
     */
    fun <T : BaseRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T

    /** Deletes a stored object, or the objects of query results. */
    fun delete(deleteable: Deleteable)
}
