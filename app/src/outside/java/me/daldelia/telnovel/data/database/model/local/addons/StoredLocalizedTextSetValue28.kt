/*
 * Passes a captured collection to CurrencyFormatter.copyCollectionToRealm for one property of a
 * StoredLocalizedText: invoke gets a pointer from l_2.p with the captured key and owner pointer,
 * calls l_2.g on it, and wraps it with DialogFactory.createCollection.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import common.CurrencyFormatter
import common.DialogFactory
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import model.RealmValue
import realm.RealmObjectReference
import realm.RealmValueImpl

class StoredLocalizedTextSetValue28 constructor(private val `$obj`: RealmObjectReference<StoredLocalizedText>, private val `$key`: Long, private val value: Any, private val policy: UpdatePolicy, private val cache: Map<*, *>) : Function1<RealmValue, Unit> {
  public override fun invoke(realmValue: RealmValue) {
    val pointer = `$obj`.pointer
    val collectionPointer = l_2.p(`$key`, pointer)
    l_2.g(collectionPointer)
    val obj: RealmObjectReference<StoredLocalizedText> = `$obj`
    // The collection comes from the value captured at construction; a non-RealmValueImpl value
    // fails the cast.
    CurrencyFormatter.copyCollectionToRealm(DialogFactory.createCollection(obj.realm, obj.classInfo, collectionPointer, false, false), (value as RealmValueImpl).getCollection(), policy, cache)
  }
}
