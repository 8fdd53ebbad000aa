// The raw pointer address is internal to the Realm interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import realmobject.RealmObjectReference

/** Writes a raw realm value into property [key] of [obj]. */
class StoredBuyerSpecialSetValue9(private val obj: RealmObjectReference, private val key: Long) :
        Function1<r_2, Unit> {
    /**
     * Only the wrapped field a of value is written. The r_2 wrapper itself is not passed on.
     */
    override fun invoke(value: r_2): Unit = setRealmValue(realmValue = (value.a))

    fun setRealmValue(
            realmValue: realm_value_t
    ) {
        val objectPtr = obj.objectPointer.ptr
        y_2.a
        // The raw object address and key select the property. realmValue supplies both its field a
        // and itself to the native setter.
        realmcJNI.realm_set_value(objectPtr, key, realmValue.a, realmValue, false)
    }
}
