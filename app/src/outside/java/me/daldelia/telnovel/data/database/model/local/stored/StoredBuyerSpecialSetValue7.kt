/*
 * Runs as a callback that ignores its RealmValue argument and reads all input from its
 * constructor, returning whatever the insertAll call returns.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import converter.DateTimeConverter
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import realmhelper.RealmObjectQuery
import realmobject.RealmObjectReference
import realmobject.RealmObjectValue
import realmvalue.RealmValue

/**
 * Creates the collection property [key] on [obj] and inserts the elements held by [value]
 * at its start.
 */
class StoredBuyerSpecialSetValue7(
    private val obj: RealmObjectReference,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>,
) : Function1<RealmValue, Any?> {

    override fun invoke(
        realmValue: RealmValue,
    ): Any? {
        // The handle comes from key and obj's object pointer, goes through l_2.m, then is wrapped
        // as a list bound to obj's mediator and owner.
        val pointer = l_2.q(key, obj.objectPointer)
        l_2.m(pointer)
        // Index 0 places the new elements ahead of any already in the list; the cast fails if
        // value is null or not a RealmObjectValue.
        return DateTimeConverter.insertAll(
            RealmObjectQuery.listFromPointer(obj.mediator, obj.owner, pointer, false, false),
            0,
            (value as RealmObjectValue).asList(),
            updatePolicy,
            cache,
        )
    }
}
