/*
 * Calls l_2.q with $key and $obj.pointer and hands the result to l_2.m. It then returns what
 * DateTimeConverter.createObject yields for a RealmObjectQuery.createWrapper wrapper over that
 * result, the elements of $value, $updatePolicy and $cache, in the same steps as
 * StoredAddonSetValue11.
 */
package me.daldelia.telnovel.data.database.model.local.addons

import I0.RealmObjectQuery
import Q3.RealmObjectReference
import Q3.RealmObjectValue
import h4.RealmValue
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.l_2
import y0.DateTimeConverter

public class StoredAddonSetValue15(
    private val `$obj`: RealmObjectReference<StoredAddon>,
    private val `$key`: Long,
    private val `$value`: Any?,
    private val `$updatePolicy`: UpdatePolicy,
    private val `$cache`: MutableMap<Any?, Any?>
) : Function1<RealmValue, Any?> {
    override fun invoke(realmValue: RealmValue): Any? {
        val linkPointer = l_2.q(
            `$key`,
            `$obj`.pointer
        )
        l_2.m(linkPointer)
        // A $value that is not a RealmObjectValue makes the cast throw ClassCastException after
        // l_2.q and l_2.m have already run.
        return DateTimeConverter.createObject(
            RealmObjectQuery.createWrapper(`$obj`.realm,
            `$obj`.classInfo,
            linkPointer,
            false,
            false),
            0,
            (`$value` as RealmObjectValue).elements(),
            `$updatePolicy`,
            `$cache`
        )
    }
}
