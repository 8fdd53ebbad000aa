// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the Realm inside a write. What
// copyToRealm gives is the stored object itself, so setting its properties changes the store.
package io.realm.kotlin

import io.realm.kotlin.types.BaseRealmObject

interface MutableRealm {

    /**
     * Stores instance and everything it links to, and returns the stored object (instance itself
     * when it is stored already). An object whose primary key is stored already updates the stored
     * object (UpdatePolicy.ALL).
     */
    fun <T : BaseRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T
}
