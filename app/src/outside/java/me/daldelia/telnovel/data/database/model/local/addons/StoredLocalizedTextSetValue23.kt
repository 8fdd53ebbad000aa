/*
 * Passes a captured value's object to DateTimeConverter.copyToRealm for one property of a
 * StoredLocalizedText: invoke gets a pointer from l_2.q with the captured key and owner pointer,
 * calls l_2.m on it, and wraps it with RealmObjectQuery.create.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import common.RealmObjectQuery
import converter.DateTimeConverter
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import model.RealmValue
import realm.RealmObjectReference
import realm.RealmValueImpl

class StoredLocalizedTextSetValue23 constructor(private val `$obj`: RealmObjectReference<StoredLocalizedText>, private val `$key`: Long, private val value: Any, private val policy: UpdatePolicy, private val cache: Map<*, *>) : Function1<RealmValue, Any?> {
  public override fun invoke(realmValue: RealmValue): Any? {
    val pointer = `$obj`.pointer
    val collectionPointer = l_2.q(`$key`, pointer)
    l_2.m(collectionPointer)
    val obj: RealmObjectReference<StoredLocalizedText> = `$obj`
    // Writes the value captured at construction at index 0; a non-RealmValueImpl value fails the
    // cast.
    return DateTimeConverter.copyToRealm(RealmObjectQuery.create(obj.realm, obj.classInfo, collectionPointer, false, false), 0, (value as RealmValueImpl).getObject(), policy, cache)
  }
}
