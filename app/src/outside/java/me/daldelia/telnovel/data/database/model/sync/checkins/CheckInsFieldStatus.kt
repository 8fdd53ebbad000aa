/*
 * Mutable property reference that reads and writes the String status of a CheckIns.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CheckInsFieldStatus : MutablePropertyReference1Impl(CheckIns::class.java, "status", "getStatus()Ljava/lang/String;") {
    override fun get(receiver: Any) = (receiver as CheckIns).status

    /**
     * A null or non-String value fails the cast and throws, leaving status unchanged.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as CheckIns).status = value as String
    }

}
