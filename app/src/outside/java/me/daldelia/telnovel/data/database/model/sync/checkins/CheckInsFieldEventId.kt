/*
 * Mutable property reference that reads and writes the Int eventId of a CheckIns.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CheckInsFieldEventId : MutablePropertyReference1Impl(CheckIns::class.java, "eventId", "getEventId()I") {
    override fun get(receiver: Any) = (receiver as CheckIns).eventId

    /**
     * Any Number is narrowed with toInt, so a Long 4294967297 stores 1, while null throws.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as CheckIns).eventId = (value as Number).toInt()
    }

}
