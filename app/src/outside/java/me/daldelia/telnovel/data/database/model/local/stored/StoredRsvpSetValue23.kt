/*
 * Applies DateTimeConverter.insertOrUpdate to a target built for property key of obj, using the
 * model from the stored value field, and returns its result. The l_2.q handle must pass through
 * l_2.m before RealmObjectQuery.query wraps it with obj's realm reference and owner.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import realmcollections.RealmObjectQuery
import realmcore.RealmObjectReference
import realmcore.RealmObjectValue
import realmlists.DateTimeConverter
import realmtypes.RealmValue

class StoredRsvpSetValue23(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<*, *>
) : (RealmValue) -> Any? {
    override fun invoke(realmValue: RealmValue): Any? {
        val wrapper = l_2.q(key, obj.objectPointer)
        l_2.m(wrapper)
        return DateTimeConverter.insertOrUpdate(
            RealmObjectQuery.query(
                obj.realmReference,
                obj.owner,
                wrapper,
                false,
                false
            ),
            0,
            (value as RealmObjectValue).getModel(),
            updatePolicy,
            cache
        )
    }
}
