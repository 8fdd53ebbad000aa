/*
 * Writes the set carried by value into one set property of a managed StoredAttendee. The pointer
 * for key comes from l_2.p, is passed to l_2.g, and SetOperations.addAll then adds the elements
 * through a set operator, returning nothing.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import realmcollections.SetOperations
import realmcollections.SetOperatorFactory
import realmcore.RealmObjectReference
import realmcore.RealmObjectValue
import realmtypes.RealmModelLink
import realmtypes.RealmValue

class StoredAttendeeRawSetter4(
    private val obj: RealmObjectReference<StoredAttendee>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<RealmModelLink, RealmModelLink>
) : (RealmValue) -> Unit {

    override fun invoke(realmValue: RealmValue) {
        val setPointer = l_2.p(key, obj.objectPointer)
        l_2.g(setPointer)
        // No element is added when value is null or not a RealmObjectValue, because the cast
        // throws first.
        SetOperations.addAll(
            SetOperatorFactory.create(obj.mediator, obj.owner, setPointer, false, false),
            ((value as RealmValue) as RealmObjectValue).asSet(),
            updatePolicy,
            cache
        )
    }
}
