/*
 * Mutable property reference that reads and writes the createdAt RealmInstant of a CheckIns.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CheckInsFieldCreatedAt : MutablePropertyReference1Impl(CheckIns::class.java, "createdAt", "getCreatedAt()Lio/realm/kotlin/types/RealmInstant;") {
    override fun get(receiver: Any) = (receiver as CheckIns).createdAt

    /**
     * A null value or a value of another type fails the cast and throws before createdAt changes.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as CheckIns).createdAt = value as RealmInstant
    }

}
