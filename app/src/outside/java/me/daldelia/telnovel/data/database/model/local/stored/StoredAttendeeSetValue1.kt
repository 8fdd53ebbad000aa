/*
 * Callback that writes one RealmValue into the property identified by key on the native object
 * behind `$obj`.m, with no conversion or copying done in Kotlin.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import Q3.n0_2
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

class StoredAttendeeSetValue1(private val `$obj`: n0_2, private val key: Long) :
    Function1<RealmValue, Unit> {
    override fun invoke(realmValue: RealmValue) {
        val objectPointer = `$obj`.m.`getPtr$cinterop_release`()
        // Reads the interop layer's static state before the native call
        y_2.a
        realmcJNI.realm_set_value(objectPointer, key, realmValue.value.a, realmValue.value, false)
    }
}
