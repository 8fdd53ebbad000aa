/*
 * Hands an encoded realm_value_t straight to realm_set_value for property key of obj. invoke only
 * unwraps the r_2 argument, so no copying or owner check takes place here.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import realmcore.RealmObjectReference

class StoredRsvpSetValue21(private val obj: RealmObjectReference<*>, private val key: Long) : (r_2) -> Unit {
    override fun invoke(realmValue: r_2) {
        setRealmValue(realmValue.a)
    }

    fun setRealmValue(realmValue: realm_value_t) {
        val realmReferencePointer = obj.objectPointer.ptr
        val realmValueTypes = y_2.a
        // false marks this as a normal write, not a default value.
        realmcJNI.realm_set_value(realmReferencePointer, key, realmValue.a, realmValue, false)
    }
}
