/*
 * Mutable property reference that reads and writes the details list of a CheckIns.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CheckInsFieldDetails : MutablePropertyReference1Impl(CheckIns::class.java, "details", "getDetails()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any) = (receiver as CheckIns).details

    /**
     * Only the RealmList type is checked at runtime, because the CheckIns_Details element type is
     * erased by the JVM.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as CheckIns).details = value as RealmList<CheckIns_Details>
    }

}
