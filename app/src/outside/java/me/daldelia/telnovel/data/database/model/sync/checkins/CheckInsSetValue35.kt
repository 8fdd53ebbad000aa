/*
 * A callable that returns the result of DateTimeConverter.insertObject. The target is built by
 * RealmObjectQuery.createQuery from obj's mediator, its realm and a value l_2.q returns for key
 * and obj's pointer, once that value has gone through l_2.m.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import converters.DateTimeConverter
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import realmcollections.RealmObjectQuery
import realmcore.RealmObjectReference
import realmcore.RealmObjectValue
import realmtypes.RealmValue

class CheckInsSetValue35(
    private val obj: RealmObjectReference,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>
) : (RealmValue) -> Any? {

    override fun invoke(realmValue: RealmValue): Any? {
        val objectPointer = obj.objectPointer
        val value = l_2.q(key, objectPointer)
        l_2.m(value)
        // this.value is needed because the local value hides the constructor property; the cast
        // throws if that property is null or not a RealmObjectValue.
        return DateTimeConverter.insertObject(RealmObjectQuery.createQuery(obj.mediator, obj.realm, value, false, false), 0, (this.value as RealmObjectValue).getObjectValue(), updatePolicy, cache)
    }
}
