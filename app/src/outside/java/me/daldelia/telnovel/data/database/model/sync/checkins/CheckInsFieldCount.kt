/*
 * Mutable property reference that reads and writes the Int count of a CheckIns.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CheckInsFieldCount : MutablePropertyReference1Impl(CheckIns::class.java, "count", "getCount()I") {
    override fun get(receiver: Any) = (receiver as CheckIns).count

    /**
     * Any Number is accepted and narrowed with toInt, so a Long 4294967297 stores 1, while null or
     * a non-number throws.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as CheckIns).count = (value as Number).toInt()
    }

}
