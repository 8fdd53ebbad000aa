/*
 * Mutable property reference to the String _id of a CheckIns, used as the primary key and the same
 * property CheckInsFieldId reads and writes.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CheckInsPrimaryKeyId : MutablePropertyReference1Impl(CheckIns::class.java, "_id", "get_id()Ljava/lang/String;") {
    override fun get(receiver: Any) = (receiver as CheckIns)._id

    override fun set(receiver: Any, value: Any?) {
        (receiver as CheckIns)._id = value as String
    }

}
