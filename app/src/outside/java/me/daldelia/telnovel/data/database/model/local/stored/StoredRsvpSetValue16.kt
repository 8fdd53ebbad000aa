/*
 * Inserts or updates the data from the stored value field into a target created for property key
 * of obj, returning nothing. The handle from l_2.p goes through l_2.g first, then
 * DialogFactory.create wraps it with obj's realm reference and owner for
 * CurrencyFormatter.insertOrUpdate.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import realmcollections.CurrencyFormatter
import realmcollections.DialogFactory
import realmcore.RealmObjectReference
import realmcore.RealmObjectValue
import realmtypes.RealmValue

class StoredRsvpSetValue16(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<*, *>
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        val wrapper = l_2.p(key, obj.objectPointer)
        l_2.g(wrapper)
        CurrencyFormatter.insertOrUpdate(
            DialogFactory.create(
                obj.realmReference,
                obj.owner,
                wrapper,
                false,
                false
            ),
            (value as RealmObjectValue).getValue(),
            updatePolicy,
            cache
        )
    }
}
