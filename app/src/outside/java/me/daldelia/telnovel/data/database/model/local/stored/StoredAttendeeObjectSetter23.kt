/*
 * Inserts the list held in the constructor's value into the StoredAttendee list property named by
 * key. The insert starts at index 0, and updatePolicy and cache are passed on to insertAll, whose
 * result invoke returns.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import realmcollections.ListOperatorFactory
import realmcore.RealmObjectReference
import realmcore.RealmObjectValue
import realmoperators.ListOperations
import realmtypes.RealmModelLink
import realmtypes.RealmValue

class StoredAttendeeObjectSetter23(
    private val obj: RealmObjectReference<StoredAttendee>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<RealmModelLink, RealmModelLink>
) : (RealmValue) -> Any? {
    override fun invoke(realmValue: RealmValue): Any? {
        val listPointer = l_2.q(key, obj.objectPointer)
        l_2.m(listPointer)
        // A null or non-RealmObjectValue value fails the cast and throws after the list pointer is
        // fetched but before any insert.
        return ListOperations.insertAll(
            ListOperatorFactory.create(obj.mediator, obj.owner, listPointer, false, false),
            0,
            ((value as RealmValue) as RealmObjectValue).asList(),
            updatePolicy,
            cache
        )
    }
}
