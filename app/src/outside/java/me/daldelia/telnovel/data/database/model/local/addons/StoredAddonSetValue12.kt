/*
 * Calls l_2.p with $key and $obj.pointer and passes the result to l_2.g. It then wraps that result
 * with DialogFactory.createObjectWrapper using $obj.realm and $obj.classInfo, and hands the
 * wrapper, $value as a reference, $updatePolicy and $cache to CurrencyFormatter.insertOrUpdate,
 * returning nothing.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import I0.CurrencyFormatter
import I0.DialogFactory
import Q3.RealmObjectReference
import Q3.RealmObjectValue
import h4.RealmValue
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2

public class StoredAddonSetValue12(
    private val `$obj`: RealmObjectReference<StoredAddon>,
    private val `$key`: Long,
    private val `$value`: Any?,
    private val `$updatePolicy`: UpdatePolicy,
    private val `$cache`: MutableMap<Any?, Any?>
) : Function1<RealmValue, Unit> {
    override fun invoke(realmValue: RealmValue) {
        val objectPointer = l_2.p(
            `$key`,
            `$obj`.pointer
        )
        l_2.g(objectPointer)
        // A $value that is not a RealmObjectValue makes the cast throw ClassCastException after
        // l_2.p and l_2.g have already run.
        CurrencyFormatter.insertOrUpdate(
            DialogFactory.createObjectWrapper(
                `$obj`.realm,
                `$obj`.classInfo,
                objectPointer,
                false,
                false
            ),
            (`$value` as RealmObjectValue).asReference(),
            `$updatePolicy`,
            `$cache`
        )
    }
}
