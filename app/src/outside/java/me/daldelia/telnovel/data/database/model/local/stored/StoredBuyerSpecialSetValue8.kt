/*
 * Runs as a callback that ignores its RealmValue argument and returns nothing, taking all input
 * from its constructor.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import realmhelper.BookingsAction
import realmhelper.CurrencyFormatter
import realmobject.RealmObjectReference
import realmobject.RealmObjectValue
import realmvalue.RealmValue

/**
 * Creates the collection property [key] on [obj] and copies the entries held by [value] into it.
 */
class StoredBuyerSpecialSetValue8(
    private val obj: RealmObjectReference,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>,
) : Function1<RealmValue, Unit> {

    override fun invoke(
        realmValue: RealmValue,
    ) {
        // The handle comes from key and obj's object pointer, goes through l_2.g, then is wrapped
        // as a dictionary bound to obj's mediator and owner.
        val pointer = l_2.p(key, obj.objectPointer)
        l_2.g(pointer)
        // Entries are put by key, not at a position; the cast fails if value is null or not a
        // RealmObjectValue.
        CurrencyFormatter.putAll(
            BookingsAction.dictionaryFromPointer(obj.mediator, obj.owner, pointer, false, false),
            (value as RealmObjectValue).asDictionary(),
            updatePolicy,
            cache,
        )
    }
}
