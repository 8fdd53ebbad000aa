// ptr is internal to the interop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.daldelia.telnovel.data.database.model.local.addons

import Q3.RealmObjectReference
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

/**
 * Writes the native value carried by the argument into column $key of the StoredAddon behind $obj,
 * in the same steps as StoredAddonSetValue1.
 */
public class StoredAddonSetValue13(
    private val `$obj`: RealmObjectReference<StoredAddon>,
    private val `$key`: Long
) : Function1<r_2, Unit> {
    override fun invoke(p1: r_2) {
        val realmValue: realm_value_t = p1.a
        // No checkValid or copyOrUpdate step comes before the write, unlike StoredAddonSetValue14.
        realmcJNI.realm_set_value(`$obj`.pointer.ptr, `$key`, realmValue.a, realmValue, false)
    }
}
